/*
 * Binds one RecommendElementBean to a video row. The click listener is set once in the constructor
 * and reads mData at tap time, so a recycled holder opens whichever element was bound last.
 */
package com.bravanix.widget.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.image.ImageOptions;
import cn.com.jalvimex.biz.core.model.harvest.RecommendElementBean;
import cn.com.jalvimex.biz.core.nav.Nav;

import com.bravanix.home.R;
import com.zjrb.core.common.glide.ImageLoader;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

import java.util.Locale;

/**
 * A video row: cover, title and duration (m:ss); a tap opens the element's url.
 */
public class RecommendVideoItemHolder extends BaseRecyclerViewHolder<RecommendElementBean> {
    private final ImageView ivCover;
    private final TextView tvTitle;
    private final TextView tvDuration;

    public RecommendVideoItemHolder(ViewGroup parent) {
        super(parent, R.layout.module_widget_item_video);
        ivCover = itemView.findViewById(R.id.iv_cover);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDuration = itemView.findViewById(R.id.tv_duration);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Nav.with(v.getContext()).to(mData.getUrl());
            }
        });
    }

    @Override
    public void bindView() {
        tvTitle.setText(mData.getTitle());
        int seconds = mData.getVideo_duration();
        // The value is whole seconds: 125 gives 125 / 60 = 2 and 125 % 60 = 5, shown as 2:05;
        // Locale.US keeps ASCII digits whatever the device locale.
        tvDuration.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        ImageLoader.with(itemView.getContext()).load(mData.getCover_url()).apply(ImageOptions.defaultOptions()).into(ivCover);
    }
}
