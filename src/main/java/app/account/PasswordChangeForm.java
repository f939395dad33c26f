/*
 * Carries the current password and the new password entered twice, as a Gson object keyed
 * CurrentPassword, NewPassword and NewPasswordConfirm. Every field starts null and the setters
 * store values as given, so the two new-password strings may differ or be null; the class compares
 * nothing itself.
 */
package app.account;

public class PasswordChangeForm {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("CurrentPassword")
    public String currentPassword;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("NewPassword")
    public String newPassword;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("NewPasswordConfirm")
    public String newPasswordConfirm;

    public String getCurrentPassword() {
        return currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getNewPasswordConfirm() {
        return newPasswordConfirm;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNewPasswordConfirm(String newPasswordConfirm) {
        this.newPasswordConfirm = newPasswordConfirm;
    }
}
