package app.account;

public class LoginForm {

    @serialization.ApiField
    @serialization.JsonName("UserName")
    public String userName;

    @serialization.ApiField
    @serialization.JsonName("Password")
    public String password;

    /**
     * Starts as false rather than null, so a new form can be unboxed. Calling setRememberMe(null)
     * or assigning null brings the null back.
     */
    @serialization.ApiField
    @serialization.JsonName("RememberMe")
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
