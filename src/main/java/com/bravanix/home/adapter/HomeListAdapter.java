/*
 * Shows the home page's recommend sections, one row per section. Each SectionHolder sets the name,
 * shows a more link when the section has a url, and rebuilds the element views on every bind. The
 * list comes from HomeData at construction and is replaced by setHomeData.
 */
package com.bravanix.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.harvest.RecommendBean;
import cn.com.jalvimex.biz.core.model.harvest.RecommendElementBean;
import cn.com.jalvimex.biz.core.nav.Nav;

import com.bravanix.home.R;
import com.bravanix.widget.bean.HomeData;
import com.bravanix.widget.holder.EmphasisRecommendHeader;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

/**
 * The home page's recommend sections: each row shows a section's name, its "more" link and its elements.
 */
public class HomeListAdapter extends BaseRecyclerAdapter<RecommendBean> {

    public HomeListAdapter(HomeData data, RecyclerView recyclerView) {
        super(data.getRecommend_list());
    }

    public void setHomeData(HomeData data) {
        setData(data.getRecommend_list());
    }

    public int getViewType(RecommendBean bean) {
        // Packs type and style into one number; for example, type 2 with style 3 gives 203. The
        // result stays distinct only while style is below 100.
        return bean.getType() * 100 + bean.getStyle();
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same section holder.
        return new SectionHolder(parent);
    }

    static class SectionHolder extends BaseRecyclerViewHolder<RecommendBean> {
        private final TextView tvName;
        private final TextView tvMore;
        private final ViewGroup items;

        SectionHolder(ViewGroup parent) {
            super(parent, R.layout.module_home_item_section);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMore = itemView.findViewById(R.id.tv_more);
            items = itemView.findViewById(R.id.ll_items);
            // The click reads mData when tapped, so it follows whichever section the recycled row
            // holds at that moment.
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Nav.with(v.getContext()).to(mData.getUrl());
                }
            });
        }

        @Override
        public void bindView() {
            tvName.setText(mData.getRecommend_name());
            tvMore.setVisibility(TextUtils.isEmpty(mData.getUrl()) ? View.GONE : View.VISIBLE);
            // Clearing first matters because rows are recycled; without it, a reused row would
            // keep the previous section's items and add the new ones after them.
            items.removeAllViews();
            for (RecommendElementBean element : mData.getElements()) {
                EmphasisRecommendHeader.addItem(items, element.getTitle(), element.getCover_url(), element.getUrl());
            }
        }
    }
}
