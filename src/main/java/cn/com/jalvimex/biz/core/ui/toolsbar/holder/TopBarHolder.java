/*
 * Inflates the bar without attaching it, so the caller adds getView to a parent itself, for
 * example from DailyActivity.onCreateTopBar. A tap on the back arrow goes to the callback.
 */
package cn.com.jalvimex.biz.core.ui.toolsbar.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.callbacks.TopBarCallback;

/**
 * A top bar with a back arrow and a title.
 */
public class TopBarHolder {
    private final View view;

    public TopBarHolder(ViewGroup parent, final TopBarCallback callback, String title) {
        // Not attached here; the parent only supplies the layout params.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_core_top_bar, parent, false);
        ((TextView) view.findViewById(R.id.tv_top_bar_title)).setText(title);
        view.findViewById(R.id.iv_top_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onBackPressed();
            }
        });
    }

    public View getView() {
        return view;
    }
}
