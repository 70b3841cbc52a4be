/*
 * Stand-in for the maker's list library: an adapter of data rows between a refresh header, header
 * views, and a load-more footer; an empty view takes the rows' place while there is no data.
 */
package com.zjrb.core.recycleView.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH = -1;
    private static final int TYPE_EMPTY = -2;
    private static final int TYPE_FOOTER = -3;
    private static final int TYPE_HEADER = -100;

    public List<T> datas;
    private final List<View> headers = new ArrayList<>();
    private View refreshView;
    private View footerView;
    private View emptyView;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(List<T> datas) {
        this.datas = datas != null ? datas : new ArrayList<T>();
    }

    public abstract BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType);

    /** The view type of the data row at dataIndex; 0 or more. */
    public int getAbsItemViewType(int dataIndex) {
        return 0;
    }

    public int getDataSize() {
        return datas.size();
    }

    public T getData(int dataIndex) {
        return datas.get(dataIndex);
    }

    public void setData(List<T> data) {
        datas = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void addData(List<T> data, boolean notify) {
        if (data != null) {
            datas.addAll(data);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void setHeaderRefresh(View view) {
        refreshView = view;
        notifyDataSetChanged();
    }

    public void setFooterLoadMore(View view) {
        footerView = view;
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private int headerCount() {
        return headers.size() + (refreshView != null ? 1 : 0);
    }

    private boolean showsEmpty() {
        return emptyView != null && datas.isEmpty();
    }

    @Override
    public int getItemCount() {
        int rows = showsEmpty() ? 1 : datas.size();
        return headerCount() + rows + (footerView != null && !datas.isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (refreshView != null && position == 0) {
            return TYPE_REFRESH;
        }
        int index = position - headerCount();
        if (index < 0) {
            return TYPE_HEADER - (position - (refreshView != null ? 1 : 0));
        }
        if (showsEmpty()) {
            return TYPE_EMPTY;
        }
        return index < datas.size() ? getAbsItemViewType(index) : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= 0) {
            return onAbsCreateViewHolder(parent, viewType);
        }
        View view = viewType == TYPE_REFRESH ? refreshView : viewType == TYPE_EMPTY ? emptyView
                : viewType == TYPE_FOOTER ? footerView : headers.get(TYPE_HEADER - viewType);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof BaseRecyclerViewHolder)) {
            return;
        }
        ((BaseRecyclerViewHolder<T>) holder).setData(getData(position - headerCount()));
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition() - headerCount();
                    if (index >= 0 && index < datas.size()) {
                        onItemClickListener.onItemClick(v, index);
                    }
                }
            });
        }
    }
}
