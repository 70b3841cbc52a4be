/*
 * Builds a /api/recommend/list call whose arguments come in the order type, recommend_id,
 * sort_number. Each one is added only when present and non-null. Unlike the feed requests, no
 * "type" default is set, so a call with no arguments sends none of these keys.
 */
package com.bravanix.home.api;

import cn.com.jalvimex.biz.core.network.compatible.ApiTask;

import com.bravanix.home.bean.RecommendListData;

import core.network.api.callback.ApiCallback;

public class RecommendListRequest extends ApiTask<RecommendListData> {

    public RecommendListRequest(ApiCallback<RecommendListData> loadCallback) {
        super(loadCallback);
    }

    @Override
    public void onSetupParams(Object... args) {
        // A null args array puts no parameters at all.
        if (args != null) {
            if (args.length > 0) {
                if (args[0] != null) {
                    put("type", args[0]);
                }
            }

            if (args.length > 1) {
                if (args[1] != null) {
                    put("recommend_id", args[1]);
                }
            }

            if (args.length > 2) {
                if (args[2] != null) {
                    put("sort_number", args[2]);
                }
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/recommend/list";
    }
}
