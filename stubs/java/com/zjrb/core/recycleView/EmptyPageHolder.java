/*
 * Stand-in for the maker's list library: the page a list shows while it has no data.
 */
package com.zjrb.core.recycleView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zjrb.core.R;

public class EmptyPageHolder {
    public final View itemView;

    public EmptyPageHolder(RecyclerView parent, Builder builder) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_core_empty_page, parent, false);
        ((ImageView) itemView.findViewById(R.id.iv_empty)).setImageResource(builder.resId);
        ((TextView) itemView.findViewById(R.id.tv_empty)).setText(builder.content);
    }

    public static class Builder {
        private int resId;
        private String content;

        public static Builder create() {
            return new Builder();
        }

        public Builder resId(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }
    }
}
