/*
 * The constructor swaps the content out of its parent and puts an inflated load view at the same
 * index, with the same layout params; finishLoad swaps the content back. In between, showLoading
 * and showFailed switch between the spinner and the failed text. A tap on the failed text shows
 * the spinner again and calls the retry listener, which BaseApiTask sets so that the tap reruns
 * its request.
 */
package cn.com.jalvimex.biz.core.network.compatible;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.R;

/**
 * Stands in the place of a page's content while it loads: a spinner, then either the content
 * again (finishLoad) or a failed view whose tap retries.
 */
public class LoadViewHolder {

    public interface RetryListener {
        void onRetry();
    }

    private final View content;
    private final View itemView;
    private final View loadingView;
    private final View failedView;
    private RetryListener retryListener;

    public LoadViewHolder(View content) {
        this.content = content;
        // The content must already have a parent ViewGroup, because the swap below removes it from
        // that parent and inserts the load view in its place.
        ViewGroup parent = (ViewGroup) content.getParent();
        itemView = LayoutInflater.from(content.getContext()).inflate(R.layout.module_core_load_view, parent, false);
        loadingView = itemView.findViewById(R.id.pb_loading);
        failedView = itemView.findViewById(R.id.tv_load_failed);
        failedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    showLoading();
                    retryListener.onRetry();
                }
            }
        });
        int index = parent.indexOfChild(content);
        parent.removeViewAt(index);
        parent.addView(itemView, index, content.getLayoutParams());
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        failedView.setVisibility(View.GONE);
    }

    /**
     * errCode does not change the view, so every failure looks the same.
     */
    public void showFailed(int errCode) {
        loadingView.setVisibility(View.GONE);
        failedView.setVisibility(View.VISIBLE);
    }

    public void finishLoad() {
        ViewGroup parent = (ViewGroup) itemView.getParent();
        // A second finishLoad finds the load view already detached and returns without changing
        // anything.
        if (parent != null) {
            int index = parent.indexOfChild(itemView);
            parent.removeViewAt(index);
            parent.addView(content, index, itemView.getLayoutParams());
        }
    }
}
