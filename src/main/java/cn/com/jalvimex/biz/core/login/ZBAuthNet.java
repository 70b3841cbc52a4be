package cn.com.jalvimex.biz.core.login;

import cn.com.jalvimex.biz.core.model.ZBLoginBean;
import cn.com.jalvimex.biz.core.network.compatible.ApiTask;

import core.network.api.callback.ApiCallback;

/**
 * The server login with a third-party account: open id, uid, platform, auth code, nick name, avatar.
 */
class ZBAuthNet extends ApiTask<ZBLoginBean> {

    ZBAuthNet(ApiCallback<ZBLoginBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        put("open_id", args[0]);
        put("uid", args[1]);
        put("platform", args[2]);
        put("code", args[3]);
        put("nick_name", args[4]);
        put("avatar", args[5]);
    }

    @Override
    public String getApi() {
        return "/api/account/third_login";
    }
}
