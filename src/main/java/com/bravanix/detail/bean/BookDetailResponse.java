/*
 * Response body of the book-detail request, wrapping one book.
 */
package com.bravanix.detail.bean;

import cn.com.jalvimex.biz.core.model.harvest.BookBean;

public class BookDetailResponse {
    private BookBean book;

    public BookBean getBook() {
        return book;
    }
}
