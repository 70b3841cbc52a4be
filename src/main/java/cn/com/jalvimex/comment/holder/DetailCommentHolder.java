/*
 * Draws one comment in a recycler row. The constructors either inflate the comment layout into the
 * parent or wrap an existing view, and bindView fills in the nickname and content.
 */
package cn.com.jalvimex.comment.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.harvest.BookBean;

import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

/** A comment row: who wrote it and what. */
public class DetailCommentHolder extends BaseRecyclerViewHolder<CommentBean> {

    /**
     * Callback interface for a host that follows a changing comment count.
     */
    public interface CommentHolderListener {
        void onCommentCountChanged(int count);
    }

    public DetailCommentHolder(ViewGroup parent, String tag, BookBean bookBean) {
        super(parent, R.layout.module_comment_holder_detail);
    }

    protected DetailCommentHolder(View view) {
        super(view);
    }

    public DetailCommentHolder(View itemView, String type, String subType, BookBean bookBean) {
        super(itemView);
    }

    /**
     * The views are looked up again on each bind, and the comment is read from mData.
     */
    @Override
    public void bindView() {
        ((TextView) itemView.findViewById(R.id.tv_nick_name)).setText(mData.getNick_name());
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(mData.getContent());
    }
}
