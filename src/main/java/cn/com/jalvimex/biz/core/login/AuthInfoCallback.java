/*
 * Final step for a third-party login whose phone check found an existing account: a successful
 * AuthInfo's code is handed with the stored user info to AuthListener.handleAuthResult.
 */
package cn.com.jalvimex.biz.core.login;

import cn.com.jalvimex.biz.core.utils.LoadingIndicator;

import com.zjrb.passport.Entity.AuthInfo;

//手机号存在
class AuthInfoCallback implements b.g.a.g.c_2 {
    final AuthListener listener;
    AuthInfoCallback(AuthListener listener) {

        this.listener=listener;
    }

    @Override
    public void onFailure(int code, String message) {
        LoadingIndicator.getInstance().finish(false, "登录失败");
    }

    @Override
    public void onSuccess(AuthInfo authInfo) {
        if (authInfo != null) {
            listener.handleAuthResult(listener.login.userInfo, authInfo.getCode());
        }
    }
}
