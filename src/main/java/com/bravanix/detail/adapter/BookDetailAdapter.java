/*
 * Lays out a book detail list from a mixed list of beans. Each item's class picks a row type, and
 * the type picks a holder. The book given to the constructor goes to every comment holder.
 */
package com.bravanix.detail.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.harvest.BookBean;

import com.bravanix.detail.bean.BookDesBean;
import com.bravanix.detail.bean.CommentTitleBean;
import com.bravanix.detail.holder.BookCommentHolder;
import com.bravanix.detail.holder.BookInfoDesHolder;
import com.bravanix.detail.holder.BookInfoTopHolder;
import com.bravanix.detail.holder.CommentTitleHolder;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

/** Rows: the book card, its description, the comment title, the comments. */
public class BookDetailAdapter extends BaseRecyclerAdapter {
    private final BookBean book;

    public BookDetailAdapter(List list, BookBean book) {
        super(list);
        this.book = book;
    }

    @Override
    public int getAbsItemViewType(int dataIndex) {
        Object data = getData(dataIndex);
        // BookDesBean must be checked before BookBean because it extends BookBean; in the other
        // order, description rows would get the book card type 0.
        if (data instanceof BookDesBean) {
            return 1;
        }
        if (data instanceof BookBean) {
            return 0;
        }
        // Any other item, whatever its class, becomes a comment row, type 3.
        return data instanceof CommentTitleBean ? 2 : 3;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new BookInfoTopHolder(parent);
            case 1:
                return new BookInfoDesHolder(parent);
            case 2:
                return new CommentTitleHolder(parent);
            default:
                return new BookCommentHolder(parent, "book_detail", book);
        }
    }
}
