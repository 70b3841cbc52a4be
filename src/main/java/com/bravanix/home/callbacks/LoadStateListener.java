/*
 * Callback pair that signals when a load starts and when it finishes.
 */
package com.bravanix.home.callbacks;

public interface LoadStateListener {
    void onLoadStarted();

    void onLoadFinished();
}
