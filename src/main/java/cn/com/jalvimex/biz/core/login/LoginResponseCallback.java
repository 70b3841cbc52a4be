/*
 * Handles the server reply to the login request sent from AuthListener.handleAuthResult. If the
 * reply's account has a phone number, the login completes: the session is stored, tracking and
 * login-state flags are updated, a login broadcast is sent and the login activity finishes. A
 * reply without one keeps the data in the shared bindBundle and opens the mobile bind page. Errors
 * show either a bind dialog or a toast. Every path records the platform event through
 * trackLoginPlatform.
 */
package cn.com.jalvimex.biz.core.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.AccountManager;
import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.common.toast.ToastUtils;
import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.LoadingIndicator;
import cn.com.jalvimex.biz.core.utils.LoginStateManager;
import cn.com.jalvimex.biz.core.utils.LoginUtils;
import cn.com.jalvimex.biz.core.ui.dialog.ZBBindDialog;
import cn.daily.news.analytics.Analytics;
import cn.daily.news.analytics.UserTracker;

import cn.com.jalvimex.biz.core.network.compatible.ResponseCallback;

import com.zjrb.core.storage.SPHelper;

class LoginResponseCallback extends ResponseCallback<ZBLoginBean> {
    final AuthListener listener;
    LoginResponseCallback(AuthListener listener) {
        this.listener=listener;
    }

    @Override
    public void onError(String msg, int code) {
        listener.login.trackLoginPlatform(listener.login.shareMedia);
        // Error code 52004 gets a dialog with the server message and a single OK text; every other
        // code shows the message as a toast.
        if (code == 52004) {
            LoadingIndicator.getInstance().dismiss();
            ZBBindDialog bdDialog = new ZBBindDialog(listener.login.activity);
            bdDialog.setBuilder(new ZBBindDialog.Builder()
                    .setMessage(msg)
                    .setGravity(Gravity.CENTER)
                    .setOkText(ThirdPartyLogin.getString(R.string.login_cancellation_ok)));
            bdDialog.show();
        } else {
            LoadingIndicator.getInstance().dismiss();
            ToastUtils.show(listener.login.activity, msg);
        }
    }

    @Override
    public void onSuccess(ZBLoginBean data) {
        if (data != null ) {

                //已绑定手机号直接跳转登录
                AccountManager accountHelper = AccountManager.getInstance();
                // A null account or an empty phone number sends the user to binding instead of
                // logging in.
                if (data.getAccount() != null && !TextUtils.isEmpty(data.getAccount().getPhone_number())) {
                    accountHelper.saveLoginBean(data);
                    LoadingIndicator.getInstance().finish(true, "登录成功");
                    UserTracker.onLogin(data.getSession().getAccount_id());
                    listener.login.trackLoginPlatform(listener.login.shareMedia);
                    LoginStateManager.getInstance().setChanged(true);
                    SPHelper.getDefault().put("isPhone", Boolean.FALSE).commit();
                    // Copies the client id saved under key_client_id in sp_user_info into
                    // AccountManager, or "" when none is stored.
                    AccountManager.getInstance().setClientId(SPHelper.of("sp_user_info").getValue("key_client_id", ""));
                    // Reads the user id and nickname back from AccountManager, so it has to follow
                    // saveLoginBean.
                    Analytics.setUser(accountHelper.getUserId(),accountHelper.getAccount().getNick_name());
                    // A first login also opens the score page before the activity finishes.
                    if (data.getAccount().isFirst_login()) {
                        Nav.with(listener.login.activity).
                                toPath("/user/center/score");
                    }
                    LoginUtils.onLoginSuccess(data);
                    // The local broadcast is sent before finish so that receivers in this process
                    // hear about the login.
                    LocalBroadcastManager.getInstance(listener.login.activity).sendBroadcast(new Intent("cn.daily.login.action.LOGIN_SUCCESS"));
                    listener.login.activity.finish();
                } else {
                    LoadingIndicator.getInstance().dismiss();

                    listener.login.trackLoginPlatform(listener.login.shareMedia);
                    // bindBundle is created once and reused, so a later attempt overwrites the
                    // same keys.
                    if (listener.login.bindBundle == null)
                        listener.login.bindBundle = new Bundle();
                    listener.login.bindBundle.putSerializable("ZBAuthLoginBean", data);
                    // Gives the bind page the whole login bean and its session id.
                    listener.login.bindBundle.putString("LoginSessionId", data.getSession().getId());


                    Nav.with(listener.login.activity).
                            setExtras(listener.login.bindBundle).
                            toPath("/login/bind/mobile");
                }

        } else {
            listener.login.trackLoginPlatform(listener.login.shareMedia);
            LoadingIndicator.getInstance().finish(false, "登录失败");
        }

    }
}
