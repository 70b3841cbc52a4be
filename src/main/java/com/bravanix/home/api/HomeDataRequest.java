/*
 * Asks the home index endpoint for HomeData without setting any parameters; the result type
 * matches the callback handed to the constructor.
 */
package com.bravanix.home.api;

import cn.com.jalvimex.biz.core.network.compatible.ApiTask;

import com.bravanix.widget.bean.HomeData;

import core.network.api.callback.ApiCallback;

public class HomeDataRequest extends ApiTask<HomeData> {

    public HomeDataRequest(ApiCallback<HomeData> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... args) {
    }

    @Override
    public String getApi() {
        return "/api/home/index";
    }
}
