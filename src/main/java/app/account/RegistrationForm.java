/*
 * Carries a user name, a password and its confirmation for Gson under UserName, Password and
 * ConfirmPassword, and serves as the LoginData part of CustomerAccount. Expose() with empty
 * parentheses is the same as Expose, so both serialization and deserialization stay on. All fields
 * start null and setters store values unchanged.
 */
package app.account;

public class RegistrationForm {

    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName("UserName")
    public String userName;

    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName("Password")
    public String password;

    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName("ConfirmPassword")
    public String confirmPassword;

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getPassword() {
        return password;
    }

    public String getUserName() {
        return userName;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
