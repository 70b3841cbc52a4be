package cn.com.jalvimex.biz.core.network.compatible;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.common.toast.ToastUtils;

import com.zjrb.core.utils.DisplayUtils;

import core.network.api.callback.ApiCallback;

/**
 * A callback whose default error handling shows the server's message as a toast.
 */
public abstract class ResponseCallback<T> implements ApiCallback<T> {

    @Override
    public void onError(String errMsg, int errCode) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtils.show(DisplayUtils.getContext(), errMsg);
        }
    }

    @Override
    public void onAfter() {
    }
}
