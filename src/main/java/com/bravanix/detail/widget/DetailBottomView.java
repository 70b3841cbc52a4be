/*
 * Bottom bar of a book detail page. setData stores the book and sets the bookshelf label, the
 * price text and whether buying shows. The bookshelf button adds the book and re-binds on success,
 * the read button opens the first chapter, and the buy button starts a payment that broadcasts a
 * purchase on result 0. setData must run before any tap, because every handler reads the book
 * field.
 */
package com.bravanix.detail.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.harvest.BookBean;
import cn.com.jalvimex.biz.core.network.compatible.ResponseCallback;
import cn.com.jalvimex.biz.core.utils.ActivityUtils;

import com.bravanix.detail.R;
import com.bravanix.detail.activity.ReceiveStateSuperActivity;
import com.bravanix.detail.request.BookshelfAddRequest;
import com.bravanix.detail.utils.ChapterNavigator;
import com.bravanix.payment.Billing;
import com.bravanix.payment.PayResultListener;
import com.bravanix.widget.utils.BookshelfHelper;

/** The detail page's bottom bar: add to bookshelf, read, buy. */
public class DetailBottomView extends LinearLayout {
    private final TextView tvBookshelf;
    private final TextView tvBuy;
    /**
     * Set only through setData, and null until then.
     */
    private BookBean book;
    /**
     * An optional listener that hears every pay result before the bar's own handling.
     */
    private PayResultListener payResultListener;

    public DetailBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.module_detail_bottom_view, this);
        tvBookshelf = findViewById(R.id.tv_bookshelf);
        tvBuy = findViewById(R.id.tv_buy);
        tvBookshelf.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A book already marked as on the shelf sends no request.
                if (!book.isAdd_bookshelf()) {
                    addBookshelf(book);
                }
            }
        });
        findViewById(R.id.tv_read).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChapterNavigator.openChapter(getContext(), book, book.getFirst_chapter_id());
            }
        });
        tvBuy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Billing.pay(book.getProduct_id(), new PayResultListener() {
                    @Override
                    public void onPayResult(String productId, String orderId, int payResult) {
                        if (payResultListener != null) {
                            payResultListener.onPayResult(productId, orderId, payResult);
                        }
                        // Only result 0 broadcasts a purchase, with the product id as the "id"
                        // extra for pages built on ReceiveStateSuperActivity.
                        if (payResult == 0) {
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(
                                    ReceiveStateSuperActivity.ACTION_BOOK_BOUGHT).putExtra("id", productId));
                        }
                    }
                });
            }
        });
    }

    private void addBookshelf(final BookBean added) {
        new BookshelfAddRequest(new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The flag is set on the same book object that was tapped, and then setData
                // redraws the label as already on the shelf.
                added.setAdd_bookshelf(true);
                setData(added);
                // The helper gets the activity found by unwrapping this view's context, which is
                // null if no activity is found.
                BookshelfHelper.onBookshelfAdded(ActivityUtils.findActivity(getContext()), added);
            }
        }).exe(added.getProduct_id());
    }

    public void setData(BookBean book) {
        this.book = book;
        tvBookshelf.setText(book.isAdd_bookshelf() ? "已在书架" : "加入书架");
        tvBuy.setText("购买 ¥" + book.getPrice());
        // Buy is hidden when the book is free or already bought, so the price shows only when a
        // purchase is possible.
        tvBuy.setVisibility(book.isFree() || book.isBuy() ? GONE : VISIBLE);
    }

    public void setPayResultListener(PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }
}
