/*
 * Stand-in for the maker's list library: the state of a list's load-more footer.
 */
package com.zjrb.core.recycleView;

public interface ListLoadCallback {
    int STATE_MORE = 0;
    int STATE_LOADING = 1;
    int STATE_NO_MORE = 2;
    int STATE_FAILED = 3;

    void setState(int state);
}
