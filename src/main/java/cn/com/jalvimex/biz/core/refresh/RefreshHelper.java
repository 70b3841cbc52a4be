/*
 * Inflates a header view that the caller places in the list itself, and watches the list's touches
 * without consuming any. The refreshing flag controls the header text and blocks a second pull
 * while a refresh runs, until the caller calls setRefreshing(false).
 */
package cn.com.jalvimex.biz.core.refresh;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;

import com.zjrb.core.utils.DisplayUtils;

/**
 * Pull-to-refresh for a list: pulling the list down while it is at its top shows the refresh
 * header and calls onRefresh; setRefreshing(false) hides the header again.
 */
public class RefreshHelper {
    public final View itemView;
    private final TextView tvRefresh;
    private final CommentLoadListener listener;
    private boolean refreshing;

    public RefreshHelper(final RecyclerView recycler, CommentLoadListener listener) {
        this.listener = listener;
        itemView = LayoutInflater.from(recycler.getContext()).inflate(R.layout.module_core_refresh_header, recycler, false);
        tvRefresh = itemView.findViewById(R.id.tv_refresh);
        setRefreshing(false);
        recycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // -1 means no pull is being tracked: the gesture began away from the top, or this
            // gesture has already fired a refresh.
            private float downY = -1;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    View first = recycler.getChildAt(0);
                    // Counts as at the top when the list is empty, or when its first adapter item
                    // is showing with its top not above the list.
                    boolean atTop = first == null || recycler.getChildAdapterPosition(first) == 0 && first.getTop() >= 0;
                    downY = atTop ? e.getY() : -1;
                } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && downY >= 0
                        && e.getY() - downY > DisplayUtils.dp2px(60f) && !refreshing) {
                    downY = -1;
                    startRefresh();
                }
                // Returning false leaves every event to the list, so it still scrolls as usual.
                return false;
            }
        });
    }

    public View getRefreshView() {
        return itemView;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        tvRefresh.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    public void startRefresh() {
        setRefreshing(true);
        listener.onRefresh();
    }
}
