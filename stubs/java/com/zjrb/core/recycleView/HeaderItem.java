/*
 * Stand-in for the maker's list library: a view added above a list's rows.
 */
package com.zjrb.core.recycleView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HeaderItem {
    public final View itemView;

    public HeaderItem(ViewGroup parent, int layoutRes) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
