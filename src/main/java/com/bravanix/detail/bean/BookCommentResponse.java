/*
 * Data holder for the comment-list response: the comments, the total count and a flag for paging.
 */
package com.bravanix.detail.bean;

import cn.com.jalvimex.biz.core.model.CommentBean;

import java.util.List;

/** One page of a book's comments, newest first. */
public class BookCommentResponse {
    private List<CommentBean> comment_list;
    private int comment_count;
    /**
     * has_more tells the caller whether another page can be asked for.
     */
    private boolean has_more;

    public List<CommentBean> getComment_list() {
        return comment_list;
    }

    public int getComment_count() {
        return comment_count;
    }

    public boolean isHas_more() {
        return has_more;
    }
}
