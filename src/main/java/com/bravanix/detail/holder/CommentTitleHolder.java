/*
 * Title row of the comment section: it shows the comment count and opens a comment-writing dialog
 * when the write button is tapped. The click handler skips the dialog until a CommentTitleBean has
 * been bound. showCommentDialog then resolves the hosting Activity and opens CommentWindowDialog
 * for the bound book's product id, but only when that Activity is a DailyActivity.
 */
package com.bravanix.detail.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvimex.biz.core.DailyActivity;
import cn.com.jalvimex.biz.core.utils.ActivityUtils;
import cn.com.jalvimex.comment.CommentWindowDialog;
import cn.com.jalvimex.comment.model.CommentDialogBean;

import com.bravanix.detail.R;
import com.bravanix.detail.R2;
import com.bravanix.detail.bean.CommentTitleBean;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

public class CommentTitleHolder extends BaseRecyclerViewHolder<CommentTitleBean> {
    @BindView(R2.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R2.id.tv_write_comment)
    TextView tvWriteComment;

    public CommentTitleHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_detail_holder_book_info_comment_title);
        ButterKnife.bind(this, itemView);
        tvWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the first bind has no book to comment on, so it is ignored.
                if (mData == null) {
                    return;
                }
                showCommentDialog(v);
            }
        });
    }

    @Override
    public void bindView() {
        // A count of zero clears the text instead of showing "0"; for example, 12 shows "12".
        if (mData.getCommentCount() != 0) {
            tvCommentCount.setText(mData.getCommentCount() + "");
        } else {
            tvCommentCount.setText("");
        }
    }

    public void showCommentDialog(View view) {
        Activity activity = ActivityUtils.findActivity(view.getContext());
        // Any other kind of host, or none at all, silently skips the dialog, since the dialog is
        // shown through the DailyActivity fragment manager.
        if (activity instanceof DailyActivity) {
            DailyActivity dailyActivity = (DailyActivity) activity;
            CommentWindowDialog.CommentDialogListener commentDialogListener = null;
            // The Activity becomes the dialog's listener only if it implements
            // CommentDialogListener; otherwise null is passed and the dialog runs without
            // callbacks.
            if (dailyActivity instanceof CommentWindowDialog.CommentDialogListener) {
                commentDialogListener = (CommentWindowDialog.CommentDialogListener) dailyActivity;
            }
            // Any exception while building or showing the dialog, such as a null book bean, is
            // printed and that tap is dropped.
            try {
                CommentWindowDialog.newInstance(new CommentDialogBean(mData.getBookBean().getProduct_id()))
                        .setCommentDialogListener(commentDialogListener)
                        .show(dailyActivity.getSupportFragmentManager(), "CommentWindowDialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
