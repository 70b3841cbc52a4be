/*
 * Home screen that loads HomeData with HomeDataRequest. On the first success it builds a
 * HomeListAdapter with an empty view, a pull-refresh header and three header views: a
 * colour-syncing banner, an emphasis recommend header and a bookshelf header. Later successes
 * update these in place. The root view is cached and handed back on view recreation, so the shaded
 * first load runs only once. Later reloads come from pull refresh, notifyRefresh or sync status
 * changes. pendingRequest tracks the latest call so that a new load can cancel it. The banner's
 * colour and offset are pushed to harvestHeader, and its auto-scroll follows onResume and onPause.
 */
package com.bravanix.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvimex.biz.core.refresh.CommentLoadListener;
import cn.com.jalvimex.biz.core.refresh.RefreshHelper;
import cn.com.jalvimex.biz.core.model.harvest.RecommendBean;
import cn.com.jalvimex.biz.core.network.compatible.BaseApiTask;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.network.compatible.ResponseCallback;
import cn.daily.android.statusbar.StatusBarHelper;

import com.core.network.api.ApiCall;
import com.bravanix.home.R;
import com.bravanix.home.R2;
import com.bravanix.home.adapter.HomeListAdapter;
import com.bravanix.home.api.HomeDataRequest;
import com.bravanix.widget.bean.HomeData;
import com.bravanix.widget.callback.BannerColorListener;
import com.bravanix.widget.callback.StatusBarSyncListener;
import com.bravanix.widget.fragment.AbsSyncStatusFragment;
import com.bravanix.widget.holder.EmphasisRecommendHeader;
import com.bravanix.widget.holder.MyBookShelfHeader;
import com.bravanix.widget.holder.SyncColorBannerHolder;
import com.bravanix.widget.widget.HarvestMainHeader;
import com.zjrb.core.recycleView.EmptyPageHolder;

import java.util.List;

public class HomeFragment extends AbsSyncStatusFragment implements StatusBarSyncListener, CommentLoadListener {


    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.harvestHeader)
    HarvestMainHeader harvestHeader;

    private LoadViewHolder loadViewHolder;
    private HomeListAdapter listAdapter;
    private SyncColorBannerHolder syncBannerHolder;
    private EmphasisRecommendHeader emphasisHeader;
    private MyBookShelfHeader bookShelfHeader;
    private RefreshHelper refreshHelper;
    /**
     * Set on every onViewCreated, and read by onSyncStatusChanged.
     */
    private long createdTime;
    /**
     * Latest home request, which is cancelled before another one starts.
     */
    private ApiCall pendingRequest;
    private View rootView;

    public static Fragment fragment() {
        Fragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        // Stored under "key_type" so it can be read back from the fragment arguments.
        bundle.putInt("key_type", 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reuse the view created earlier instead of inflating a new one
        if (rootView != null) {
            // A View can have only one parent, so the cached root is detached from its old
            // container first. Otherwise attaching it again would throw IllegalStateException.
            ViewParent viewParent = rootView.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(rootView);
            }
            return rootView;
        }

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.module_home_fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        createdTime = System.currentTimeMillis();
        // Only the first view triggers a load. A reused root already holds bound data, so it only
        // re-binds the views and resets createdTime.
        if (rootView == null) {
            rootView = view;
            loadData(true);
        }
    }

    private void bindData(HomeData data) {
        // The adapter and all header holders are created once, on the first successful load. After
        // that, the else branch reuses them.
        if (listAdapter == null) {
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            listAdapter = new HomeListAdapter(data, recycler);
            recycler.setAdapter(listAdapter);

            EmptyPageHolder empty = new EmptyPageHolder(recycler, EmptyPageHolder.Builder.create()
                    .resId(R.mipmap.empty_state_empty_icon).content("暂无内容"));
            listAdapter.setEmptyView(empty.itemView);

            refreshHelper = new RefreshHelper(recycler, this);
            listAdapter.setHeaderRefresh(refreshHelper.getRefreshView());


            syncBannerHolder = new SyncColorBannerHolder(recycler);
            listAdapter.addHeaderView(syncBannerHolder.itemView);
            // A colour change repaints both harvestHeader and the refresh view's background. An
            // offset change only re-syncs harvestHeader, using the current colour.
            syncBannerHolder.setColorListener(new BannerColorListener() {
                @Override
                public void onColorChanged(int statusColor) {
                    float curOffset = syncBannerHolder.getOffset();
                    harvestHeader.syncColor(statusColor, curOffset);
                    refreshHelper.itemView.setBackgroundColor(statusColor);
                }

                @Override
                public void onOffsetChanged(float curOffset) {
                    int statusColor = syncBannerHolder.getCurrentColor();
                    harvestHeader.syncColor(statusColor, curOffset);
                }
            });
            syncBannerHolder.setBannerData(data.getFocus_list());

            emphasisHeader = new EmphasisRecommendHeader(recycler);
            listAdapter.addHeaderView(emphasisHeader.itemView);
            emphasisHeader.setData(data.getEmphasis_recommend_list());

            bookShelfHeader = new MyBookShelfHeader(recycler);
            listAdapter.addHeaderView(bookShelfHeader.itemView);
            bookShelfHeader.setData(data.getBookshelf_list());
        } else {
            syncBannerHolder.setBannerData(data.getFocus_list());
            emphasisHeader.setData(data.getEmphasis_recommend_list());
            bookShelfHeader.setData(data.getBookshelf_list());
            listAdapter.setHomeData(data);
            listAdapter.notifyDataSetChanged();
        }
        // Recomputed on every bind, so the bookshelf flag follows whatever item is currently
        // first.
        if (isSpecialFirstItem(data.getRecommend_list(), listAdapter)) {
            bookShelfHeader.setFollowedBySpecialItem(true);
        } else {
            bookShelfHeader.setFollowedBySpecialItem(false);
        }
    }

    // Whether the first recommend item has one of the view types 201, 102 or 301
    private boolean isSpecialFirstItem(List<RecommendBean> list,HomeListAdapter homeListAdapter){
        // A null or empty list gives false. Otherwise the adapter maps the first bean to a view
        // type, and the result is true only for 201, 102 or 301.
        if(list!=null&&!list.isEmpty()){
            RecommendBean firstItemBean=list.get(0);
            int viewType=homeListAdapter.getViewType(firstItemBean);
            if (viewType == 201 || viewType == 102 ||
                    viewType == 301) {
                return true;
            }
        }
        return false;
    }

    /**
     * With showShadeLoading true, a load view replaces the recycler, errors are not passed to
     * super.onError and the shortest time is 0. With false, errors get the default handling, the
     * shortest time is 1000 and onAfter stops the refresh indicator.
     */
    private void loadData(boolean showShadeLoading) {
        // Finishes any load view left from an earlier call, so two never overlap.
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
            loadViewHolder = null;
        }
        if (pendingRequest != null && pendingRequest.isRunning()) {
            pendingRequest.cancel();
        }

        BaseApiTask request = new HomeDataRequest(new ResponseCallback<HomeData>() {
            @Override
            public void onError(String reason, int code) {
                if (!showShadeLoading) {
                    super.onError(reason, code);
                }
            }

            @Override
            public void onSuccess(HomeData data) {
                bindData(data);
                // The load view is no longer needed once data is bound.
                loadViewHolder = null;
            }

            @Override
            public void onAfter() {
                // refreshHelper stays null until the first successful bind.
                if (!showShadeLoading && null != refreshHelper) {
                    refreshHelper.setRefreshing(false);
                }
            }
        }).setShortestTime(showShadeLoading ? 0 : 1000);

        if (showShadeLoading) {
            // In non-shade mode loadViewHolder is still null from the reset above, so a null
            // holder is bound.
            loadViewHolder = replaceLoad(recycler);
        }
        pendingRequest = request.bindLoadViewHolder(loadViewHolder).exe();
    }

    @Override
    protected void onSyncStatusChanged() {
        super.onSyncStatusChanged();
        long now = System.currentTimeMillis();
        // Changes within 2000 ms of view creation are ignored. For example, with createdTime
        // 10000, a change at 11500 is skipped but one at 12500 reloads.
        if (now - createdTime < 2000) {
            return;
        }
        loadData(false);
    }

    @Override
    public void onRefresh() {
        // Cancels whether or not the call is still running, then starts a non-shade load.
        if (null != pendingRequest) {
            pendingRequest.cancel();
        }
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner holder exists only after the first successful load, so nothing scrolls before
        // then.
        if (syncBannerHolder != null) {
            syncBannerHolder.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (syncBannerHolder != null) {
            syncBannerHolder.stopAutoScroll();
        }
    }

    @Override
    public void notifyRefresh() {
        super.notifyRefresh();
        // Both stay null until the first successful bind, and until then this does nothing beyond
        // the super call.
        if (recycler != null && refreshHelper != null) {
            recycler.scrollToPosition(0);
            refreshHelper.startRefresh();
        }
    }

    @Override
    public void syncStatusBar() {
        // Before the banner exists the default status bar is applied. After that, the banner's
        // current colour and offset are reapplied to harvestHeader.
        if (syncBannerHolder == null) {
            StatusBarHelper.getInstance().applyDefault(getActivity());
        } else {
            int statusColor = syncBannerHolder.getCurrentColor();
            float curOffset = syncBannerHolder.getOffset();
            harvestHeader.syncColor(statusColor, curOffset);
        }
    }

    @Override
    protected MyBookShelfHeader getBookShelfHeader() {
        // Null until the first successful load.
        return bookShelfHeader;
    }
}
