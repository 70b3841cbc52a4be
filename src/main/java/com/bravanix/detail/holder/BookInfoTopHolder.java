/*
 * Renders the top block of a book detail page: cover, blurred backdrop, title, type, and either a
 * free label or the current and struck prices, plus back and share buttons. The back button finds
 * the hosting Activity and calls onBackPressed. The share button forwards only when the view's
 * Context implements DetailActionListener. bindView reloads the cover every time, but it uses
 * lastCoverUrl to redo the blurred background only when the URL differs from the previous bind,
 * and it updates that field as its last step.
 */
package com.bravanix.detail.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvimex.biz.core.image.ImageOptions;
import cn.com.jalvimex.biz.core.model.harvest.BookBean;
import cn.com.jalvimex.biz.core.utils.ActivityUtils;

import com.bravanix.detail.R;
import com.bravanix.detail.R2;
import com.bravanix.detail.listener.DetailActionListener;
import com.zjrb.core.common.glide.ImageLoader;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

import zjol.com.cn.player.utils.BlurTransform;

public class BookInfoTopHolder extends BaseRecyclerViewHolder<BookBean> {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_share)
    ImageView ivShare;

    @BindView(R2.id.iv_book_cover)
    ImageView ivBookCover;
    @BindView(R2.id.tv_book_name)
    TextView tvBookName;
    @BindView(R2.id.tv_book_type)
    TextView tvBookType;
    @BindView(R2.id.tv_free_book)
    TextView tvFreeBook;
    @BindView(R2.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R2.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R2.id.iv_background)
    ImageView ivBackground;

    /**
     * Cover URL from the previous bind, null before the first one; TextUtils.equals treats two
     * nulls as equal, so a first bind with a null URL skips the background load.
     */
    private String lastCoverUrl;

    public BookInfoTopHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_detail_holder_book_info);
        ButterKnife.bind(this, itemView);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Activity is resolved through ActivityUtils rather than cast directly, and a
                // null result leaves the tap without effect.
                Activity activity = ActivityUtils.findActivity(v.getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the view's direct Context is checked here; if that Context does not
                // implement DetailActionListener, the tap does nothing.
                if (v.getContext() instanceof DetailActionListener) {
                    ((DetailActionListener) v.getContext()).onShare();
                }
            }
        });
    }

    @Override
    public void bindView() {
        // The cover is reloaded on every bind, unlike the background below.
        ImageLoader.with(itemView.getContext()).load(mData.getCover_url())
                .apply(ImageOptions.defaultOptions())
                .into(ivBookCover);
        // reload the blurred background only when the cover changes
        if (!TextUtils.equals(lastCoverUrl, mData.getCover_url())) {
            // Compares against the previous URL so that rebinding the same book does not restart
            // the blurred load and cause the backdrop to flicker.
            ImageLoader.with(itemView.getContext()).load(mData.getCover_url()).centerCrop().transform(new BlurTransform(15)).into(ivBackground);
        }
        tvBookName.setText(mData.getTitle());
        tvBookType.setText(mData.getType_name());
        // Each branch sets all three price views, so switching a reused holder between a free and
        // a paid book leaves no stale label visible.
        if (mData.isFree()) {
            tvFreeBook.setVisibility(View.VISIBLE);
            tvDiscountPrice.setVisibility(View.GONE);
            tvOriginalPrice.setVisibility(View.GONE);
        } else {
            tvFreeBook.setVisibility(View.GONE);
            tvDiscountPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setVisibility(View.VISIBLE);
            // When a price string is empty its text is left unchanged, so the view keeps whatever
            // it showed before.
            if (!TextUtils.isEmpty(mData.getPrice())) {
                tvDiscountPrice.setText("¥" + mData.getPrice());
            }
            if (!TextUtils.isEmpty(mData.getDel_price())) {
                tvOriginalPrice.setText("¥" + mData.getDel_price());
            }
        }
        // Recorded after the comparison above, so the next bind compares against this book's
        // cover.
        lastCoverUrl = mData.getCover_url();
    }

}
