/*
 * Stand-in for the maker's list library: a tap on a data row, by its index in the data.
 */
package com.zjrb.core.recycleView.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View itemView, int position);
}
