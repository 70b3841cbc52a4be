package cn.com.jalvimex.biz.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;

/**
 * The app's base page: an optional top bar above the content, and a loading view that can
 * stand in a view's place.
 */
public class DailyActivity extends FragmentActivity {

    public Activity getActivity() {
        return this;
    }

    /** A non-null view is shown above the content set with setContentView. */
    protected View onCreateTopBar(ViewGroup parent) {
        return null;
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View topBar = onCreateTopBar(root);
        if (topBar == null) {
            super.setContentView(layoutResID);
            return;
        }
        root.addView(topBar);
        getLayoutInflater().inflate(layoutResID, root, true);
        super.setContentView(root);
    }

    public LoadViewHolder replaceLoad(View view) {
        return new LoadViewHolder(view);
    }
}
