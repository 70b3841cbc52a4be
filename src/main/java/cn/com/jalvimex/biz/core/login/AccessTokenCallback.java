/*
 * Carries the identifiers of one pending third-party account bind and, once the access-token
 * request succeeds, hands them with the returned token to b.g.a.c_2.b, whose outcome goes to
 * BindCallback.
 */
package cn.com.jalvimex.biz.core.login;

import cn.com.jalvimex.biz.core.model.AccessTokenBean;
import cn.com.jalvimex.biz.core.network.compatible.DefaultCallback;

class AccessTokenCallback extends DefaultCallback<AccessTokenBean> {

    /**
     * Read by BindCallback, which reports through listener.helper.bindListener.
     */
    final BindAuthListener listener;
    final String uid;
    final int authType;
    final String accessToken;
    final String openId;
    AccessTokenCallback(
            BindAuthListener listener,
            String uid,
            int authType,
            String accessToken,
            String openId) {
        this.listener=listener;
        this.uid=uid;
        this.authType=authType;
        this.accessToken=accessToken;
        this.openId=openId;

    }

    @Override
    public void onError(String msg, int code) {
        super.onError(msg, code);
    }

    @Override
    public void onSuccess(AccessTokenBean data) {
        // A null body ends the flow here with no bind call.
        if (data != null) {
            b.g.a.c_2.b(uid, authType, accessToken, data.getAccess_token(), new BindCallback(this));
        }
    }
}
