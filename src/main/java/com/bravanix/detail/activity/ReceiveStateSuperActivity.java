/*
 * Base page that routes four local broadcast actions to hooks that subclasses can override. The
 * receiver is registered in onCreate and removed in onDestroy, so hooks fire only between those
 * calls. Subclasses override just the hooks they need, and each default does nothing.
 */
package com.bravanix.detail.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.DailyActivity;

import com.bravanix.widget.utils.BookshelfHelper;

/**
 * A page that hears the app's state broadcasts while it exists: login success, a book bought,
 * a book's bookshelf state changed, and the comment state.
 */
public class ReceiveStateSuperActivity extends DailyActivity {
    /**
     * The action strings are public so senders, such as the bottom bar after a purchase, can build
     * matching intents.
     */
    public static final String ACTION_LOGIN_SUCCESS = "cn.daily.login.action.LOGIN_SUCCESS";
    public static final String ACTION_BOOK_BOUGHT = "com.bravanix.action.BOOK_BOUGHT";
    public static final String ACTION_COMMENT_STATE = "com.bravanix.action.COMMENT_STATE_CHANGED";

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_LOGIN_SUCCESS.equals(action)) {
                onReloadRequested();
            } else if (ACTION_BOOK_BOUGHT.equals(action)) {
                onBookBought(intent);
            } else if (BookshelfHelper.ACTION_BOOKSHELF_CHANGED.equals(action)) {
                // The bookshelf broadcast carries the book id as the "id" extra; if the extra is
                // missing, onBookChanged gets null.
                onBookChanged(intent.getStringExtra("id"));
            } else if (ACTION_COMMENT_STATE.equals(action)) {
                onCommentStateChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filter must list every action the receiver checks; an action left out here never
        // reaches onReceive.
        IntentFilter filter = new IntentFilter(ACTION_LOGIN_SUCCESS);
        filter.addAction(ACTION_BOOK_BOUGHT);
        filter.addAction(BookshelfHelper.ACTION_BOOKSHELF_CHANGED);
        filter.addAction(ACTION_COMMENT_STATE);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps a destroyed page from still receiving
        // broadcasts.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    protected void onReloadRequested() {
    }

    protected void onBookBought(Intent intent) {
    }

    protected void onBookChanged(String id) {
    }

    protected void onCommentStateChanged() {
    }
}
