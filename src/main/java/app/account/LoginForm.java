/*
 * Carries a user name, a password and a remember-me flag as a Gson object keyed UserName, Password
 * and RememberMe, with plain getters and setters.
 */
package app.account;

public class LoginForm {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("UserName")
    public String userName;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Password")
    public String password;

    /**
     * RememberMe starts as false, so it is sent as false even when never set. Only
     * setRememberMe(null) drops it from output under default null handling, and getRememberMe()
     * then returns null.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("RememberMe")
    public Boolean rememberMe = false;

    public String getPassword() {
        return password;
    }

    public Boolean getRememberMe() {
        return rememberMe;
    }

    public String getUserName() {
        return userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRememberMe(Boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
