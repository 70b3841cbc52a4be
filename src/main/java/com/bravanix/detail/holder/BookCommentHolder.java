/*
 * Comment row for a book detail page that reuses the shared comment holder. Each constructor calls
 * super first, because the itemView only exists after that, and then widens the left and right
 * padding to 20dp while keeping the layout's own top and bottom padding.
 */
package com.bravanix.detail.holder;

import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.harvest.BookBean;
import cn.com.jalvimex.comment.holder.DetailCommentHolder;

import com.zjrb.core.utils.DisplayUtils;

public class BookCommentHolder extends DetailCommentHolder {
    public BookCommentHolder(ViewGroup parent, String tag, BookBean bookBean) {
        super(parent, tag, bookBean);
        initPadding();
    }

    /**
     * Reads the current vertical padding first so that setPadding changes only the horizontal
     * sides; the 20dp value is converted to pixels for the device density.
     */
    private void initPadding() {
        int paddingTop = itemView.getPaddingTop();
        int paddingBottom = itemView.getPaddingBottom();
        int padding20 = DisplayUtils.dp2px(20.0F);
        itemView.setPadding(padding20, paddingTop, padding20, paddingBottom);
    }

    protected BookCommentHolder(View view) {
        super(view);
        initPadding();
    }

    public BookCommentHolder(View itemView, String type, String subType, BookBean bookBean) {
        super(itemView, type, subType, bookBean);
        initPadding();
    }
}
