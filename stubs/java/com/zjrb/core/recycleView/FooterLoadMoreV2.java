/*
 * Stand-in for the maker's list library: the load-more footer. Reaching the end of the list while
 * more can load starts onLoadMore; a failed load is retried by a tap.
 */
package com.zjrb.core.recycleView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zjrb.core.R;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.load.LoadMoreCallback;

public class FooterLoadMoreV2<T> implements ListLoadCallback {
    public final View itemView;
    public final View footerView;
    private final LoadCallback<T> loadCallback;
    private final TextView tvLoad;
    private final View tvNoMore;
    private int state = STATE_MORE;

    public FooterLoadMoreV2(final RecyclerView recycler, LoadCallback<T> loadCallback) {
        this.loadCallback = loadCallback;
        itemView = footerView = LayoutInflater.from(recycler.getContext())
                .inflate(R.layout.module_core_footer_load_more, recycler, false);
        tvLoad = itemView.findViewById(R.id.tv_load);
        tvNoMore = itemView.findViewById(R.id.tv_no_more);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (itemView.getParent() == recyclerView && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        tvLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_FAILED) {
                    setState(STATE_MORE);
                    loadMore();
                }
            }
        });
        setState(STATE_MORE);
    }

    private void loadMore() {
        if (state == STATE_MORE) {
            setState(STATE_LOADING);
            loadCallback.onLoadMore(new LoadMoreCallback<>(loadCallback, this));
        }
    }

    @Override
    public void setState(int state) {
        this.state = state;
        tvNoMore.setVisibility(state == STATE_NO_MORE ? View.VISIBLE : View.GONE);
        tvLoad.setVisibility(state == STATE_NO_MORE ? View.GONE : View.VISIBLE);
        tvLoad.setText(state == STATE_FAILED ? "加载失败，点击重试" : "正在加载…");
    }
}
