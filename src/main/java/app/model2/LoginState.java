/*
 * Holds one login flag that has no annotations, so Gson can match it only by its field name
 * IsLogin.
 */
package app.model2;

public class LoginState {
    public boolean IsLogin;

    public boolean isLogin() {
        return IsLogin;
    }

    public void setLogin(boolean login) {
        IsLogin = login;
    }
}
