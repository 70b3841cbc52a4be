package com.bravanix.detail.bean;

import cn.com.jalvimex.biz.core.model.harvest.BookBean;
import cn.com.jalvimex.biz.core.utils.BeanConverter;

/** The book as the description row shows it. */
public class BookDesBean extends BookBean {

    public static BookDesBean instance(BookBean book) {
        return BeanConverter.convert(book, BookDesBean.class);
    }
}
