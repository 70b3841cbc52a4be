package cn.com.jalvimex.biz.core.network.compatible;

import core.network.api.callback.ApiCallback;

/**
 * A request whose answer's data is parsed into T, the type argument its subclass gives.
 */
public abstract class ApiTask<T> extends BaseApiTask<T> {

    public ApiTask(ApiCallback<T> callback) {
        super(callback);
    }
}
