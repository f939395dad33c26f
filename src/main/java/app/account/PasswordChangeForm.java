package app.account;

/**
 * Request body for changing a password. The JSON keys come from the JsonName annotations and must
 * match exactly, including case.
 */
public class PasswordChangeForm {

    @serialization.ApiField
    @serialization.JsonName("CurrentPassword")
    public String currentPassword;

    @serialization.ApiField
    @serialization.JsonName("NewPassword")
    public String newPassword;

    /**
     * The key here is NewPasswordConfirm, not ConfirmPassword as in RegistrationForm. Nothing here
     * compares it with newPassword.
     */
    @serialization.ApiField
    @serialization.JsonName("NewPasswordConfirm")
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
