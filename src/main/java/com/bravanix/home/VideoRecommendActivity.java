/*
 * Loads a recommend section's video feed into a list and reloads it on pull-down. load sends the
 * recommend id from the opening link. The first success builds the adapter and the refresh helper,
 * and later successes refresh the adapter's data in place.
 */
package com.bravanix.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.DailyActivity;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.network.compatible.ResponseCallback;
import cn.com.jalvimex.biz.core.refresh.CommentLoadListener;
import cn.com.jalvimex.biz.core.refresh.RefreshHelper;

import com.bravanix.home.adapter.VideoRecommendPageAdapter;
import com.bravanix.home.api.RecommendFeedRequest;
import com.bravanix.home.bean.RecommendListData;

/**
 * A recommend section's videos (route /recommend/video, query recommend_id), paged at the end of the list;
 * pulling down loads the first page again.
 */
public class VideoRecommendActivity extends DailyActivity implements CommentLoadListener {
    private RecyclerView recycler;
    private RefreshHelper refreshHelper;
    private VideoRecommendPageAdapter adapter;
    private String recommendId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_home_activity_video_recommend);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The id comes from the opening link's query, so the page needs a data URI; every reload
        // reuses the same id.
        recommendId = getIntent().getData().getQueryParameter("recommend_id");
        load(replaceLoad(recycler));
    }

    private void load(LoadViewHolder loadViewHolder) {
        new RecommendFeedRequest(new ResponseCallback<RecommendListData>() {
            @Override
            public void onSuccess(RecommendListData data) {
                // The adapter is built once. A null adapter marks the first success, and after
                // that, data is swapped into the existing adapter.
                if (adapter == null) {
                    adapter = new VideoRecommendPageAdapter(data, recycler, recommendId);
                    refreshHelper = new RefreshHelper(recycler, VideoRecommendActivity.this);
                    // The refresh helper's view is put into the list as the adapter's header.
                    adapter.setHeaderRefresh(refreshHelper.getRefreshView());
                    recycler.setAdapter(adapter);
                } else {
                    adapter.refreshData(data);
                }
            }

            @Override
            public void onAfter() {
                // refreshHelper stays null until the first success, so this check covers the case
                // where nothing has been built yet.
                if (refreshHelper != null) {
                    refreshHelper.setRefreshing(false);
                }
            }
        }).bindLoadViewHolder(loadViewHolder).exe(recommendId);
    }

    @Override
    public void onRefresh() {
        // A pull-down reload passes null for the load view, unlike the first load, which uses the
        // replaceLoad view.
        load(null);
    }
}
