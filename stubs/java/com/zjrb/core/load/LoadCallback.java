/*
 * Stand-in for the maker's list library: what a load-more footer asks its list for.
 */
package com.zjrb.core.load;

import com.zjrb.core.recycleView.ListLoadCallback;

public interface LoadCallback<T> {
    void onLoadMore(LoadMoreCallback<T> callback);

    void onLoadMoreSuccess(T data, ListLoadCallback callback);
}
