package com.bravanix.detail.utils;

import android.content.Context;
import android.os.Bundle;

import cn.com.jalvimex.biz.core.model.harvest.BookBean;
import cn.com.jalvimex.biz.core.nav.Nav;

/**
 * Opens the reader (not part of this code) by its route, with the book and the chapter;
 * given the book's own id instead of a chapter's, opens the book's chapter list.
 */
public class ChapterNavigator {

    public static void openChapter(Context context, BookBean book, String chapterId) {
        if (book != null && chapterId != null && chapterId.equals(book.getProduct_id())) {
            Bundle extras = extras(book, chapterId);
            extras.putString("id", chapterId);
            Nav.with(context).setExtras(extras).toPath("/book/chapter_list?id=" + chapterId);
            return;
        }
        Nav.with(context).setExtras(extras(book, chapterId)).toPath("/book/reader?chapter_id=" + chapterId);
    }

    public static void openAtlasChapter(Context context, BookBean book, String chapterId, boolean fromChapterList) {
        Bundle extras = extras(book, chapterId);
        extras.putBoolean("from_chapter_list", fromChapterList);
        Nav.with(context).setExtras(extras).toPath("/book/atlas?chapter_id=" + chapterId);
    }

    private static Bundle extras(BookBean book, String chapterId) {
        Bundle extras = new Bundle();
        extras.putSerializable("data", book);
        extras.putString("chapter_id", chapterId);
        return extras;
    }
}
