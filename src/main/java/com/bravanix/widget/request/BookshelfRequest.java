/*
 * Sends a bookshelf sync for one product; the Void result type means no body is expected.
 */
package com.bravanix.widget.request;

import cn.com.jalvimex.biz.core.network.compatible.ApiTask;

import core.network.api.callback.ApiCallback;

public class BookshelfRequest extends ApiTask<Void> {

    public BookshelfRequest(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        // args[0] must be given; a call without arguments throws.
        put("product_id", args[0]);
    }

    @Override
    public String getApi() {
        return "/api/bookshelf/sync";
    }
}
