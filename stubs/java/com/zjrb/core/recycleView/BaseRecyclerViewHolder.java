/*
 * Stand-in for the maker's list library: a row holder that binds one data item.
 */
package com.zjrb.core.recycleView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    protected T mData;

    public BaseRecyclerViewHolder(ViewGroup parent, int layoutRes) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindView();

    public void setData(T data) {
        mData = data;
        bindView();
    }
}
