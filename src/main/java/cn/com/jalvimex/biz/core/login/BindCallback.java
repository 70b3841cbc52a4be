/*
 * Reports the result of the bind call started by AccessTokenCallback to
 * callback.listener.helper.bindListener and closes the loading indicator.
 */
package cn.com.jalvimex.biz.core.login;

import b.g.a.g.j;

import cn.com.jalvimex.biz.core.utils.LoadingIndicator;

class BindCallback implements j {
    final AccessTokenCallback callback;
    BindCallback(AccessTokenCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onFailure(int code, String message) {
        // Both outcomes act only when a bindListener is set; otherwise the indicator is left as it
        // is.
        if(callback.listener.helper.bindListener!=null) {
            LoadingIndicator.getInstance().dismiss();
            // Failure passes openId, uid, token and the server code and message, while success
            // passes only openId.
            callback.listener.helper.bindListener.onBindFail(callback.openId, callback.uid, callback.accessToken, code, message);
        }
    }

    @Override
    public void onSuccess() {
        if (callback.listener.helper.bindListener != null) {
            callback.listener.helper.bindListener.onBindSuccess(callback.openId);
            LoadingIndicator.getInstance().dismiss();
        }
    }
}
