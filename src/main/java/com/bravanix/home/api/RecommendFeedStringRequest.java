/*
 * Builds the same /api/recommend/list call as RecommendFeedRequest: "recommend_id" comes from the
 * first argument and "start" from the second, each skipped when absent or null. The adapter uses
 * this class for load-more.
 */
package com.bravanix.home.api;

import cn.com.jalvimex.biz.core.network.compatible.ApiTask;

import com.bravanix.home.bean.RecommendListData;

import core.network.api.callback.ApiCallback;

public class RecommendFeedStringRequest extends ApiTask<RecommendListData> {

    public RecommendFeedStringRequest(ApiCallback<RecommendListData> loadCallback) {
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
        // Here "type" is the String "3" rather than an integer, and it is added even when args is
        // null.
        put("type", "3");
    }

    @Override
    public String getApi() {
        return "/api/recommend/list";
    }
}
