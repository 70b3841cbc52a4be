/*
 * Fills a recycler header row with inflated cover cards, one per element, and rebuilds the row on
 * each setData call. The static addItem is shared: MyBookShelfHeader calls it to fill its own row
 * with books.
 */
package com.bravanix.widget.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.image.ImageOptions;
import cn.com.jalvimex.biz.core.model.harvest.RecommendElementBean;
import cn.com.jalvimex.biz.core.nav.Nav;

import com.bravanix.home.R;
import com.zjrb.core.common.glide.ImageLoader;
import com.zjrb.core.recycleView.HeaderItem;

import java.util.List;

/**
 * The emphasis recommendations: a row of covers with titles.
 */
public class EmphasisRecommendHeader extends HeaderItem {
    private final ViewGroup items;

    public EmphasisRecommendHeader(RecyclerView recycler) {
        super(recycler, R.layout.module_widget_item_row);
        items = itemView.findViewById(R.id.ll_items);
    }

    public void setData(List<RecommendElementBean> list) {
        // Clearing first makes setData replace the row: calling it twice with three elements
        // leaves three cards, not six. A null list throws.
        items.removeAllViews();
        for (RecommendElementBean element : list) {
            addItem(items, element.getTitle(), element.getCover_url(), element.getUrl());
        }
    }

    /** Adds a cover with its title to a row; a tap opens the url by Nav. */
    public static void addItem(ViewGroup row, String title, String coverUrl, final String url) {
        // Inflated with attachToRoot false so the layout params come from the row; the card is
        // added explicitly at the end.
        View item = LayoutInflater.from(row.getContext()).inflate(R.layout.module_widget_item, row, false);
        ((TextView) item.findViewById(R.id.tv_title)).setText(title);
        ImageLoader.with(row.getContext()).load(coverUrl).apply(ImageOptions.defaultOptions())
                .into((ImageView) item.findViewById(R.id.iv_cover));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each card captures its own url, so a tap opens that card's link.
                Nav.with(v.getContext()).to(url);
            }
        });
        row.addView(item);
    }
}
