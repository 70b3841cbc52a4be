/*
 * Header row for an author's book list: the constructor inflates its layout and binds the title
 * and count views, and callers then set the count text through showBookCount.
 */
package com.bravanix.detail.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.detail.R;
import com.bravanix.detail.R2;
import com.zjrb.core.recycleView.HeaderItem;

public class AuthorDetailHeader extends HeaderItem {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_count)
    TextView tvCount;

    public AuthorDetailHeader(ViewGroup parent) {
        super(parent, R.layout.module_detail_author_detail_header);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Builds a Chinese label around the number, e.g. count 3 gives "共3本书"; zero or negative values
     * are shown as given.
     */
    public void showBookCount(int count) {
        tvCount.setText("共" + count + "本书");
    }
}
