/*
 * Both public methods end in the same broadcast; only onBookshelfAdded shows a toast first, and
 * AbsSyncStatusFragment is one receiver of it.
 */
package com.bravanix.widget.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.common.toast.ToastUtils;
import cn.com.jalvimex.biz.core.model.harvest.BookBean;

/**
 * Tells the app that a book's bookshelf state changed: the bookshelf broadcast carries the book's id.
 */
public class BookshelfHelper {
    /**
     * Receivers must use this exact action string in their IntentFilter.
     */
    public static final String ACTION_BOOKSHELF_CHANGED = "com.bravanix.action.BOOKSHELF_CHANGED";

    public static void onBookshelfAdded(Activity activity, BookBean book) {
        ToastUtils.show(activity, "已加入书架");
        notifyChanged(activity, book);
    }

    public static void onBookshelfSynced(Activity activity, BookBean book) {
        notifyChanged(activity, book);
    }

    private static void notifyChanged(Activity activity, BookBean book) {
        // A local broadcast, kept inside the app's process; the product id travels under the extra
        // key id.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent(ACTION_BOOKSHELF_CHANGED).putExtra("id", book.getProduct_id()));
    }
}
