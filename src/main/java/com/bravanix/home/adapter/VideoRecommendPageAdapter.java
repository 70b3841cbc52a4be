/*
 * Shows a paged list of recommended elements, each drawn by a RecommendVideoItemHolder, with a
 * load-more footer. The first page comes from the constructor. Each further page is fetched with
 * RecommendFeedStringRequest, using recommendId and the sort number of the last element as the
 * cursor, and is appended. refreshData replaces the whole list and resets the footer. The footer
 * is set to STATE_NO_MORE whenever a page is null, empty or has has_more false.
 */
package com.bravanix.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.harvest.RecommendElementBean;
import cn.com.jalvimex.biz.core.network.compatible.RequestManager;

import com.bravanix.home.api.RecommendFeedStringRequest;
import com.bravanix.home.bean.RecommendListData;
import com.bravanix.widget.holder.RecommendVideoItemHolder;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.load.LoadMoreCallback;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.FooterLoadMoreV2;
import com.zjrb.core.recycleView.ListLoadCallback;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

public class VideoRecommendPageAdapter extends BaseRecyclerAdapter<RecommendElementBean> implements LoadCallback<RecommendListData> {

    /**
     * Sent as "recommend_id" with every page request.
     */
    private String recommendId;
    private final FooterLoadMoreV2<RecommendListData> footerLoadMore;

    public VideoRecommendPageAdapter(RecommendListData recommendListData, RecyclerView recyclerView , String recommendId) {
        super(recommendListData != null ? recommendListData.getElements() : null);
        this.recommendId = recommendId;
        footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
        setFooterLoadMore(footerLoadMore.itemView);
        // A null, empty or final first page puts the footer straight into its no-more state.
        if (isNoMoreData(recommendListData)) {
            footerLoadMore.setState(ListLoadCallback.STATE_NO_MORE);
        }
    }

    private boolean isNoMoreData(RecommendListData data) {
        return data == null || data.getElements() == null || data.getElements().size() == 0 || !data.isHas_more();
    }

    @Override
    public void onLoadMore(LoadMoreCallback<RecommendListData> loadMoreCallback) {
        // The adapter itself is the tag, which lets cancelLoadMore find this request through
        // RequestManager.
        new RecommendFeedStringRequest(loadMoreCallback)
                .setTag(this)
                .exe(recommendId, getLastSortNumber());
    }

    // Sort number of the last element in the list, used as the paging cursor
    protected String getLastSortNumber() {
        int bodySize = getDataSize();
        if (bodySize > 0) {
            Object data;
            // Walks backward from the last index: with bodySize 3, i - limit gives 2, then 1, then
            // 0. The first RecommendElementBean found supplies the cursor. If none is found the
            // result is null, and the request then leaves out "start".
            for (int i = bodySize, limit = 1; i - limit >= 0; ) {
                data = getData(i - limit);
                if (data instanceof RecommendElementBean) {
                    return ((RecommendElementBean) data).getSort_number();
                }
                limit++;
            }
        }
        return null;
    }

    @Override
    public void onLoadMoreSuccess(RecommendListData data, ListLoadCallback listLoadCallback) {
        // The no-more check runs before anything is appended. A null page sets no-more and adds
        // nothing.
        if (isNoMoreData(data)) {
            listLoadCallback.setState(ListLoadCallback.STATE_NO_MORE);
        }
        if (data != null) {
            addData(data.getElements(), true);
        }
    }

    public void cancelLoadMore() {
        RequestManager.getInstance().cancel(this);
    }

    public void refreshData(RecommendListData data) {
        // Cancels any in-flight page request for the old list before the list is replaced.
        cancelLoadMore();
        // Unlike the constructor, this also switches the footer back to STATE_MORE when the new
        // data has more pages.
        footerLoadMore.setState(isNoMoreData(data) ? ListLoadCallback.STATE_NO_MORE : ListLoadCallback.STATE_MORE);
        setData(data != null ? data.getElements() : null);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendVideoItemHolder(parent);
    }

}
