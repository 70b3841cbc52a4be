/*
 * Builds a call to /api/recommend/list. The first argument becomes "recommend_id" and the second
 * becomes "start". Each is skipped when it is absent or null. "type" is always sent as the integer
 * 3.
 */
package com.bravanix.home.api;

import cn.com.jalvimex.biz.core.network.compatible.ApiTask;

import com.bravanix.home.bean.RecommendListData;

import core.network.api.callback.ApiCallback;

public class RecommendFeedRequest extends ApiTask<RecommendListData> {

    public RecommendFeedRequest(ApiCallback<RecommendListData> loadCallback) {
        super(loadCallback);
    }

    @Override
    public void onSetupParams(Object... args) {
        if (args != null) {
            if (args.length > 0) {
                if (args[0] != null) {
                    put("recommend_id", args[0]);
                }
            }

            if (args.length > 1) {
                if (args[1] != null) {
                    put("start", args[1]);
                }
            }
        }
        // Added even when args is null, and it is an Integer here.
        put("type", 3);
    }

    @Override
    public String getApi() {
        return "/api/recommend/list";
    }
}
