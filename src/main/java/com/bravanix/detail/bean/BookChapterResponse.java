/*
 * Response body of the chapter-list request, holding the book's chapters.
 */
package com.bravanix.detail.bean;

import cn.com.jalvimex.biz.core.model.harvest.ChapterBean;

import java.util.List;

public class BookChapterResponse {
    private List<ChapterBean> chapter_list;

    public List<ChapterBean> getChapter_list() {
        return chapter_list;
    }
}
