/*
 * Fetches a book's chapter list from the chapter-list API, sending the first argument as id; the
 * result is typed as BookChapterResponse.
 */
package com.bravanix.detail.request;

import cn.com.jalvimex.biz.core.network.compatible.ApiTask;

import com.bravanix.detail.bean.BookChapterResponse;

import core.network.api.callback.ApiCallback;

public class BookChapterRequest extends ApiTask<BookChapterResponse> {

    public BookChapterRequest(ApiCallback<BookChapterResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        put("id", args[0]);
    }

    @Override
    public String getApi() {
        return "/api/book/chapter_list";
    }
}
