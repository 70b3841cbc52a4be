package com.bravanix.widget.callback;

/**
 * A page that sets the status bar itself; called when the page resumes.
 */
public interface StatusBarSyncListener {
    void syncStatusBar();
}
