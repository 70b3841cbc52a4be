/*
 * Fetches one book's detail, sending the first argument as the id parameter to the book-detail
 * API; the result is typed as BookDetailResponse.
 */
package com.bravanix.detail.request;

import cn.com.jalvimex.biz.core.network.compatible.ApiTask;

import com.bravanix.detail.bean.BookDetailResponse;

import core.network.api.callback.ApiCallback;

public class BookDetailRequest extends ApiTask<BookDetailResponse> {

    public BookDetailRequest(ApiCallback<BookDetailResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        put("id", args[0]);
    }

    @Override
    public String getApi() {
        return "/api/book/detail";
    }
}
