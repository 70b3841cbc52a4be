/*
 * Stand-in for the maker's list library: the request callback a footer hands to onLoadMore. On
 * success the list gets the page; on error the footer shows its failed state.
 */
package com.zjrb.core.load;

import com.zjrb.core.recycleView.ListLoadCallback;

import core.network.api.callback.ApiCallback;

public class LoadMoreCallback<T> implements ApiCallback<T> {
    private final LoadCallback<T> loadCallback;
    private final ListLoadCallback footer;

    public LoadMoreCallback(LoadCallback<T> loadCallback, ListLoadCallback footer) {
        this.loadCallback = loadCallback;
        this.footer = footer;
    }

    @Override
    public void onSuccess(T data) {
        footer.setState(ListLoadCallback.STATE_MORE);
        loadCallback.onLoadMoreSuccess(data, footer);
    }

    @Override
    public void onError(String errMsg, int errCode) {
        footer.setState(ListLoadCallback.STATE_FAILED);
    }

    @Override
    public void onAfter() {
    }
}
