/*
 * Keeps the login answer as JSON in the default SPHelper store and reads it back again on every
 * call, so each getter reflects the latest saveLoginBean. getAccount, getUserId and getSessionId
 * walk down from the stored bean and return null at the first missing level. The session id is
 * what BaseApiTask sends with each request.
 */
package cn.com.jalvimex.biz.core;

import cn.com.jalvimex.biz.core.model.ZBLoginBean;

import com.google.gson.Gson;
import com.zjrb.core.storage.SPHelper;

/**
 * The logged-in account, kept in SPHelper. Its session id goes with each request.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();
    private static final String KEY_LOGIN_BEAN = "key_login_bean";

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void saveLoginBean(ZBLoginBean loginBean) {
        SPHelper.getDefault().put(KEY_LOGIN_BEAN, new Gson().toJson(loginBean)).commit();
    }

    private ZBLoginBean getLoginBean() {
        // A missing key yields null before any parsing, so before the first login every getter
        // returns null.
        String json = SPHelper.getDefault().getValue(KEY_LOGIN_BEAN, (String) null);
        return json == null ? null : new Gson().fromJson(json, ZBLoginBean.class);
    }

    public ZBLoginBean.AccountBean getAccount() {
        ZBLoginBean loginBean = getLoginBean();
        return loginBean == null ? null : loginBean.getAccount();
    }

    public String getUserId() {
        ZBLoginBean.AccountBean account = getAccount();
        return account == null ? null : account.getId();
    }

    public String getSessionId() {
        ZBLoginBean loginBean = getLoginBean();
        return loginBean == null || loginBean.getSession() == null ? null : loginBean.getSession().getId();
    }

    public void setClientId(String clientId) {
        SPHelper.getDefault().put("key_client_id", clientId).commit();
    }
}
