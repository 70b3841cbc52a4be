package com.bravanix.detail.request;

import cn.com.jalvimex.biz.core.network.compatible.ApiTask;

import com.bravanix.detail.bean.BookCommentResponse;

import core.network.api.callback.ApiCallback;

/** Args: book id, then the sort number the page starts below (none: the newest). */
public class BookCommentRequest extends ApiTask<BookCommentResponse> {

    public BookCommentRequest(ApiCallback<BookCommentResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        put("id", args[0]);
        if (args.length > 1 && args[1] != null) {
            put("start", args[1]);
        }
    }

    @Override
    public String getApi() {
        return "/api/book/comment_list";
    }
}
