/*
 * Called by RefreshHelper whenever a refresh starts, whether from a pull or from startRefresh.
 */
package cn.com.jalvimex.biz.core.refresh;

public interface CommentLoadListener {
    void onRefresh();
}
