/*
 * Continues the chain after AuthListener.verifyToken. When the platform account's phone exists,
 * the stored ids go to b.g.a.c_2.s with AuthListener.infoCallback, which leads into
 * handleAuthResult. Otherwise the mobile bind page opens with auto-login extras.
 */
package cn.com.jalvimex.biz.core.login;

import android.os.Bundle;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.LoadingIndicator;

import com.zjrb.passport.Entity.CheckPhoneInfo;

class PhoneCheckCallback implements b.g.a.g.e {
    final AuthListener listener;
    final String uid;
    final int authType;
    final String accessToken;

    PhoneCheckCallback(AuthListener listener,String uid,int authType,String accessToken) {
        this.listener=listener;
        this.uid=uid;
        this.authType=authType;
        this.accessToken=accessToken;
    }

    @Override
    public void a(CheckPhoneInfo info) {
        if (info.isExist()) {
            b.g.a.c_2.s(uid, authType, accessToken, listener.infoCallback);
        } else {
            // The bind page gets the auth type, uid and token, plus the name and icon from the
            // stored user info, or empty strings when none was stored.
            Bundle bundle = new Bundle();
            bundle.putBoolean("auth_auto_login", true);
            bundle.putInt("auth_type", authType);
            bundle.putString("auth_uid", uid);
            bundle.putString("auth_access_token", accessToken);
            bundle.putString("auth_name", listener.login.userInfo == null ? "" : listener.login.userInfo.get("name"));
            bundle.putString("auth_icon", listener.login.userInfo == null ? "" : listener.login.userInfo.get("iconurl"));
            // Opened for a result with request code 1 rather than as a plain navigation.
            Nav.with(listener.login.activity).setExtras(bundle)
                    .toPathForResult("/login/bind/mobile", 1);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        //隐藏进度条
        LoadingIndicator.getInstance().finish(false, "登录失败");
    }
}
