/* Stand-in for JiGuang analytics (cn.jiguang), a statistics service that is not rebuilt here: a
 * login event (method, success); it only holds its values. */
package cn.jiguang.analytics.android.api;

public class LoginEvent extends Event {

    private final String loginMethod;
    private final boolean loginSuccess;

    public LoginEvent(String loginMethod, boolean loginSuccess) {
        this.loginMethod = loginMethod;
        this.loginSuccess = loginSuccess;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }
}
