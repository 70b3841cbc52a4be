/*
 * Requests the logged-in user's access token and sends no parameters of its own, so only the
 * session header that BaseApiTask adds goes with it.
 */
package cn.com.jalvimex.biz.core.login;

import cn.com.jalvimex.biz.core.model.AccessTokenBean;
import cn.com.jalvimex.biz.core.network.compatible.ApiTask;

import core.network.api.callback.ApiCallback;

/**
 * The logged-in user's access token for a bind.
 */
class AccessTokenNet extends ApiTask<AccessTokenBean> {

    AccessTokenNet(ApiCallback<AccessTokenBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
    }

    @Override
    public String getApi() {
        return "/api/account/access_token";
    }
}
