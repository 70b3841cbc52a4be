/*
 * Fetches an author's detail from the author-detail API. The first argument, the author id, is
 * sent as the id parameter, and the result is typed as AuthorBean.
 */
package com.bravanix.detail.request;

import cn.com.jalvimex.biz.core.model.harvest.AuthorBean;
import cn.com.jalvimex.biz.core.network.compatible.ApiTask;

import core.network.api.callback.ApiCallback;

public class AuthorDetailRequest extends ApiTask<AuthorBean> {

    public AuthorDetailRequest(ApiCallback<AuthorBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
        put("id", args[0]);
    }

    @Override
    public String getApi() {
        return "/api/author/detail";
    }
}
