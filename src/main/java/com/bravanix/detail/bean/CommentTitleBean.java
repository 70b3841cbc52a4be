/*
 * Marks the comment title row in a book detail list and carries the book and its comment count;
 * the adapter gives it view type 2.
 */
package com.bravanix.detail.bean;

import cn.com.jalvimex.biz.core.model.harvest.BookBean;

public class CommentTitleBean {
    private final BookBean bookBean;
    private final int commentCount;

    public CommentTitleBean(BookBean bookBean, int commentCount) {
        this.bookBean = bookBean;
        this.commentCount = commentCount;
    }

    public BookBean getBookBean() {
        return bookBean;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
