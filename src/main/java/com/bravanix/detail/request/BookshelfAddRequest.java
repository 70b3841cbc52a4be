/*
 * Adds a book to the bookshelf. The first argument, the book's product id, goes out as product_id,
 * and the result is typed as Void.
 */
package com.bravanix.detail.request;

import cn.com.jalvimex.biz.core.network.compatible.ApiTask;

import core.network.api.callback.ApiCallback;

public class BookshelfAddRequest extends ApiTask<Void> {

    public BookshelfAddRequest(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        put("product_id", args[0]);
    }

    @Override
    public String getApi() {
        return "/api/bookshelf/add";
    }
}
