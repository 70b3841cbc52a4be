/*
 * Binds a book's description block: summary, publisher, author and chapter count, with author,
 * publisher and chapter rows that hide when they have nothing to show. The constructor binds the
 * views and wires two rows: the author row navigates to the author page, and the chapter row opens
 * chapters through ChapterNavigator. Both listeners read mData only when tapped, so they rely on
 * bindView having run with a book first. bindView sets every text and visibility on each call, so
 * a reused holder keeps nothing from a previous book.
 */
package com.bravanix.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvimex.biz.core.model.harvest.BookBean;
import cn.com.jalvimex.biz.core.nav.Nav;

import com.bravanix.detail.R;
import com.bravanix.detail.R2;
import com.bravanix.detail.utils.ChapterNavigator;
import com.bravanix.detail.widget.CollapsedTextView;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

public class BookInfoDesHolder extends BaseRecyclerViewHolder<BookBean> {
    @BindView(R2.id.tv_des)
    CollapsedTextView tvDes;
    @BindView(R2.id.tv_publisher)
    TextView tvPublisher;
    @BindView(R2.id.tv_author)
    TextView tvAuthor;
    @BindView(R2.id.tv_chapter)
    TextView tvChapter;
    @BindView(R2.id.rl_author)
    RelativeLayout rlAuthor;
    @BindView(R2.id.rl_chapter)
    RelativeLayout rlChapter;
    @BindView(R2.id.rl_publisher)
    RelativeLayout rlPublisher;

    public BookInfoDesHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_detail_holder_book_info_des);
        ButterKnife.bind(this, itemView);
        // mData is read at click time, not captured here, so each tap follows the book bound most
        // recently.
        rlAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Nav.with(v.getContext()).to(mData.getAuthor_page());
            }
        });
        rlChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole book and its product id, and lets ChapterNavigator decide which
                // chapter screen opens.
                ChapterNavigator.openChapter(v.getContext(), mData, mData.getProduct_id());
            }
        });
    }

    /**
     * @return true: 是否需要购买
     */
    private boolean needsPurchase(BookBean data) {
        return !data.isBuy() && !data.isFree();
    }

    @Override
    public void bindView() {
        tvDes.setText(mData.getSummary());
        tvPublisher.setText(mData.getPublisher());
        tvAuthor.setText(mData.getAuthor());
        // Builds the chapter label, e.g. a chapter total of 24 shows "共24章".
        tvChapter.setText("共" + mData.getChapter_total() + "章");

        // Visibility is set in both branches, so a reused row that was hidden for one book
        // reappears for the next.
        if (TextUtils.isEmpty(mData.getAuthor())) {
            rlAuthor.setVisibility(View.GONE);
        } else {
            rlAuthor.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mData.getPublisher())) {
            rlPublisher.setVisibility(View.GONE);
        } else {
            rlPublisher.setVisibility(View.VISIBLE);
        }
        // A content type of 1 hides the chapter row; any other value shows it.
        if (mData.getContent_type() == 1) {
            rlChapter.setVisibility(View.GONE);
        } else {
            rlChapter.setVisibility(View.VISIBLE);
        }
    }

}
