package com.bravanix.widget.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.harvest.BookBean;

import com.bravanix.home.R;
import com.zjrb.core.recycleView.HeaderItem;

import java.util.List;

/**
 * My bookshelf: its books in the server's order, hidden while the shelf is empty.
 */
public class MyBookShelfHeader extends HeaderItem {
    private final View shelf;
    private final ViewGroup items;
    private final View divider;

    public MyBookShelfHeader(RecyclerView recycler) {
        super(recycler, R.layout.module_widget_header_bookshelf);
        shelf = itemView.findViewById(R.id.ll_shelf);
        items = itemView.findViewById(R.id.ll_items);
        divider = itemView.findViewById(R.id.divider);
    }

    public void setData(List<BookBean> books) {
        shelf.setVisibility(books.isEmpty() ? View.GONE : View.VISIBLE);
        items.removeAllViews();
        for (BookBean book : books) {
            EmphasisRecommendHeader.addItem(items, book.getTitle(), book.getCover_url(), book.getUrl());
        }
    }

    /** A special first section brings its own spacing: no divider then. */
    public void setFollowedBySpecialItem(boolean special) {
        divider.setVisibility(special ? View.GONE : View.VISIBLE);
    }
}
