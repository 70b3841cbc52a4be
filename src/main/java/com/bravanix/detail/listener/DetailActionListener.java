/*
 * Callback that a detail page host implements to handle a share action.
 */
package com.bravanix.detail.listener;

public interface DetailActionListener {
    void onShare();
}
