/*
 * Chapter list row that shows the chapter name, or the fixed label "封面" when the chapter's
 * client_atlas flag is set. A lock icon appears only for locked chapters. Both checks set their
 * view in every branch, so reused rows keep no earlier state.
 */
package com.bravanix.detail.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvimex.biz.core.model.harvest.ChapterBean;

import com.bravanix.detail.R;
import com.bravanix.detail.R2;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

public class ChapterHolder extends BaseRecyclerViewHolder<ChapterBean> {
    @BindView(R2.id.iv_lock)
    ImageView ivLock;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    public ChapterHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_detail_chapter_holder);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        if (mData.isClient_atlas()) {
            tvTitle.setText("封面");
        } else {
            tvTitle.setText(mData.getChapter_name());
        }

        if (mData.isLock()) {
            ivLock.setVisibility(View.VISIBLE);
        } else {
            ivLock.setVisibility(View.GONE);
        }
    }
}
