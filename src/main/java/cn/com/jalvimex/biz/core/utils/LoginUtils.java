package cn.com.jalvimex.biz.core.utils;

import cn.com.jalvimex.biz.core.model.ZBLoginBean;

public class LoginUtils {

    /** The host app's hook after a login; this module keeps nothing beyond AccountManager. */
    public static void onLoginSuccess(ZBLoginBean loginBean) {
    }
}
