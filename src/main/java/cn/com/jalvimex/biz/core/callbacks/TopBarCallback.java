package cn.com.jalvimex.biz.core.callbacks;

/**
 * What the top bar's back button calls; an activity satisfies it with its own onBackPressed().
 */
public interface TopBarCallback {
    void onBackPressed();
}
