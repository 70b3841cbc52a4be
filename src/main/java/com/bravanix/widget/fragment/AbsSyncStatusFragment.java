/*
 * Subclasses receive bookshelf changes through onSyncStatusChanged for the fragment's whole life,
 * because the receiver is registered in onCreate and removed in onDestroy rather than tied to the
 * view. They must supply their bookshelf header and may override notifyRefresh and replaceLoad.
 */
package com.bravanix.widget.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;

import com.bravanix.widget.callback.StatusBarSyncListener;
import com.bravanix.widget.holder.MyBookShelfHeader;
import com.bravanix.widget.utils.BookshelfHelper;

/**
 * A page that hears the bookshelf broadcast (onSyncStatusChanged) and syncs the status bar when it resumes.
 */
public abstract class AbsSyncStatusFragment extends Fragment {

    private final BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onSyncStatusChanged();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the local broadcast manager, so only broadcasts sent the same way inside
        // the app arrive here, such as BookshelfHelper's.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(syncReceiver,
                new IntentFilter(BookshelfHelper.ACTION_BOOKSHELF_CHANGED));
    }

    @Override
    public void onDestroy() {
        // Unregisters the same receiver instance that was registered in onCreate.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(syncReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks its own runtime type, so a subclass opts in just by implementing the interface.
        if (this instanceof StatusBarSyncListener) {
            ((StatusBarSyncListener) this).syncStatusBar();
        }
    }

    public LoadViewHolder replaceLoad(View view) {
        return new LoadViewHolder(view);
    }

    public void notifyRefresh() {
    }

    protected void onSyncStatusChanged() {
    }

    protected abstract MyBookShelfHeader getBookShelfHeader();
}
