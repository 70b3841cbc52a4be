/*
 * Shows one book's detail page: a list of the book row, its description, a comment title and the
 * comments, with a bottom bar and a top bar that fades in on scroll. onCreate takes the book id
 * from the intent, then loadData merges a detail request and a comment request, and only when both
 * have answered does bindData rebuild dataList and either build the adapter (with refresh header
 * and load-more footer) or notify it. Paging asks for comments after the last loaded sort number,
 * while comment events reload the first comment page in place. Purchase and book-change events are
 * filtered by bookId, then rebind the cached responses or refresh only the bottom bar.
 */
package com.bravanix.detail.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.harvest.BookBean;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.network.compatible.ResponseCallback;
import cn.com.jalvimex.biz.core.refresh.CommentLoadListener;
import cn.com.jalvimex.biz.core.refresh.RefreshHelper;
import cn.com.jalvimex.biz.core.share.ShareManager;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.comment.CommentWindowDialog;
import cn.com.jalvimex.comment.holder.DetailCommentHolder;
import cn.daily.android.statusbar.StatusBarHelper;

import com.aliya.view.fitsys.FitWindowsLinearLayout;
import com.bravanix.detail.R;
import com.bravanix.detail.R2;
import com.bravanix.detail.adapter.BookDetailAdapter;
import com.bravanix.detail.bean.BookCommentResponse;
import com.bravanix.detail.bean.BookDesBean;
import com.bravanix.detail.bean.BookDetailResponse;
import com.bravanix.detail.bean.CommentTitleBean;
import com.bravanix.detail.listener.DetailActionListener;
import com.bravanix.detail.request.BookCommentRequest;
import com.bravanix.detail.request.BookDetailRequest;
import com.bravanix.detail.request.BookshelfAddRequest;
import com.bravanix.detail.widget.DetailBottomView;
import com.bravanix.payment.PayResultListener;
import com.bravanix.widget.request.BookshelfRequest;
import com.bravanix.widget.utils.BookshelfHelper;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.load.LoadMoreCallback;
import com.zjrb.core.recycleView.FooterLoadMoreV2;
import com.zjrb.core.recycleView.ListLoadCallback;
import com.zjrb.core.utils.DisplayUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BookDetailActivity extends ReceiveStateSuperActivity implements CommentWindowDialog.CommentDialogListener, DetailCommentHolder.CommentHolderListener, LoadCallback<BookCommentResponse>,DetailActionListener,CommentLoadListener {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.tv_up_title)
    TextView tvUpTitle;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.bottom_container)
    DetailBottomView bottomContainer;
    @BindView(R2.id.ll_white_top_bar)
    FitWindowsLinearLayout llWhiteTopBar;
    @BindView(R2.id.view_stub)
    ViewStub viewStub;

    /**
     * The adapter is given this same list in bindData, so clearing or adding here changes what it
     * shows after a notify; rows are kept in the order book, BookDesBean, CommentTitleBean, then
     * CommentBean items.
     */
    private List dataList = new ArrayList();

    private BookDetailAdapter adapter;
    private String bookId;
    private BookBean book;
    private BookDetailResponse detailResponse;
    private BookCommentResponse commentResponse;
    private RefreshHelper refreshHelper;
    private FooterLoadMoreV2<BookCommentResponse> footerLoadMore;
    public final static int REQUEST_CODE_BOOK = 305;
    /**
     * Written by the window-insets listener and used as the top margin of the error overlay's back
     * button; it stays 0 below Lollipop or until insets are dispatched.
     */
    private int stableTopInset;

    private LoadViewHolder loadViewHolder;

    /**
     * Cold: every subscription sends a new BookDetailRequest for the bookId current at that
     * moment. On error it completes without emitting, so the merged observer sees no detail result
     * and treats the load as failed.
     */
    Observable<BookDetailResponse> detailObservable = Observable.create(new ObservableOnSubscribe<BookDetailResponse>() {
        @Override
        public void subscribe(final ObservableEmitter<BookDetailResponse> emitter) throws Exception {
            new BookDetailRequest(new ResponseCallback<BookDetailResponse>() {

                @Override
                public void onSuccess(BookDetailResponse oData) {
                    // Both bookshelf side effects run before the response is emitted, so a book
                    // flagged for the bookshelf sends a sync request and an add request.
                    syncBookshelf(oData);
                    addBookshelfIfNeeded(oData);
                    emitter.onNext(oData);
                    emitter.onComplete();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                }

                @Override
                public void onError(String msg, int errCode) {
                    super.onError(msg, errCode);
                    // Only this error code also brings up the full-screen error overlay; any other
                    // code just ends the stream.
                    if (errCode == 10010) {
                        showErrorView();
                    }
                    emitter.onComplete();
                }
            }).exe(bookId);
        }
    });

    /**
     * Same pattern as the detail stream: a failed comment request completes empty, which the
     * merged observer also counts as a failed load.
     */
    Observable<BookCommentResponse> commentObservable = Observable.create(new ObservableOnSubscribe<BookCommentResponse>() {
        @Override
        public void subscribe(final ObservableEmitter<BookCommentResponse> emitter) throws Exception {
            new BookCommentRequest(new ResponseCallback<BookCommentResponse>() {

                @Override
                public void onSuccess(BookCommentResponse oData) {
                    emitter.onNext(oData);
                    emitter.onComplete();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                }

                @Override
                public void onError(String msg, int errCode) {
                    super.onError(msg, errCode);
                    emitter.onComplete();
                }
            }).exe(bookId);
        }
    }).subscribeOn(Schedulers.io());

    /**
     * Both branches rebuild dataList the same way; the first call also creates the adapter and
     * wires the refresh header and load-more footer, which must exist before updateFooter reads
     * footerLoadMore. A null comment list leaves only the three header rows.
     */
    private void bindData(BookDetailResponse oData, BookCommentResponse commentResponse) {
        if (adapter == null) {
            this.commentResponse = commentResponse;
            this.detailResponse = oData;
            book = oData.getBook();
            tvUpTitle.setText(book.getTitle());
            dataList.clear();
            dataList.add(oData.getBook());
            dataList.add(BookDesBean.instance(oData.getBook()));
            dataList.add(new CommentTitleBean(oData.getBook(), commentResponse.getComment_count()));
            if (commentResponse.getComment_list() != null) {
                dataList.addAll(commentResponse.getComment_list());
            }
            adapter = new BookDetailAdapter(dataList, book);
            recycler.setAdapter(adapter);

            refreshHelper = new RefreshHelper(recycler, this);
            adapter.setHeaderRefresh(refreshHelper.getRefreshView());
            footerLoadMore = new FooterLoadMoreV2<>(recycler, this);
            adapter.setFooterLoadMore(footerLoadMore.footerView);
            // Runs after the adapter is set because hasComments reads the adapter's data to choose
            // the footer's end view.
            updateFooter(commentResponse);
        } else {
            this.commentResponse = commentResponse;
            this.detailResponse = oData;
            book = oData.getBook();
            tvUpTitle.setText(book.getTitle());
            dataList.clear();
            dataList.add(oData.getBook());
            dataList.add(BookDesBean.instance(oData.getBook()));
            dataList.add(new CommentTitleBean(oData.getBook(), commentResponse.getComment_count()));
            if (commentResponse.getComment_list() != null) {
                dataList.addAll(commentResponse.getComment_list());
            }
            adapter.notifyDataSetChanged();
            updateFooter(commentResponse);
        }
        // 更新底部
        bottomContainer.setData(oData.getBook());
    }

    /**
     * Acts only when the book's add_bookshelf flag is set; a null response or book returns at
     * once. On success BookshelfHelper is told the book was synced.
     */
    private void syncBookshelf(final BookDetailResponse oData) {
        if (oData == null) {
            return;
        }
        if (oData.getBook() == null) {
            return;
        }
        if (oData.getBook().isAdd_bookshelf()) {
            new BookshelfRequest(new ResponseCallback<Void>() {

                @Override
                public void onSuccess(Void result) {
                    BookshelfHelper.onBookshelfSynced(getActivity(), oData.getBook());
                }
            }).exe(oData.getBook().getProduct_id());
        }
    }

    /**
     * Deleting through the iterator lets items be removed while walking the list without a
     * ConcurrentModificationException.
     */
    private void removeCommentBeans() {
        Iterator iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next instanceof CommentBean) {
                iterator.remove();
            }
        }

    }

    private void removeCommentTitle() {
        Iterator iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next instanceof CommentTitleBean) {
                iterator.remove();
            }
        }
    }

    private void share() {
        if (book == null) {
            return;
        }

        // Built from the last bound book, so sharing before the first bind is skipped by the null
        // check above; the text content is sent empty.
        UmengShareBean shareBean = UmengShareBean.
                getInstance().
                setSingle(false)
                .setImgUri(book.getCover_url())
                .setTextContent("")
                .setTitle(book.getTitle())
                .setTargetUrl(book.getUrl());

        ShareManager.getInstance().share(shareBean);
    }

    /**
     * Replaces the comment title, the comments and the footer's state; the commentResponse field
     * stays as it was. The book field must already be bound.
     */
    private void loadLatestComments() {
        new BookCommentRequest(new ResponseCallback<BookCommentResponse>() {

            @Override
            public void onSuccess(BookCommentResponse oData) {
                // A null comment list skips the whole update. Otherwise the order works out as,
                // for example, [book, des, title, c1, c2] → remove title → [book, des, c1, c2] →
                // append new title → [book, des, c1, c2, title'] → remove comments → [book, des,
                // title'] → append the new comments.
                if (oData.getComment_list() != null) {
                    removeCommentTitle();
                    dataList.add(new CommentTitleBean(book, oData.getComment_count()));
                    removeCommentBeans();
                    dataList.addAll(oData.getComment_list());
                    updateFooter(oData);
                    adapter.notifyDataSetChanged();
                    // Posting delays the scroll until the view has handled the notify, so the
                    // title's position is looked up against the new list.
                    recycler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollToCommentTitle();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(String msg, int errCode) {
                super.onError(msg, errCode);
            }
        }).exe(bookId);

    }

    /**
     * The bundle is read before the URI, so when both carry a non-empty id the URI's id is the one
     * kept.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        Bundle bundle = intent.getExtras();
        readIdFromBundle(bundle);
        readIdFromUri(data);
    }

    /**
     * Walks the adapter's data backwards from its last index and returns the sort number of the
     * last CommentBean as a string, or null when there is none. For example, with five rows and
     * comments at indexes 3 and 4, it returns index 4's sort number, which onLoadMore sends as the
     * paging cursor.
     */
    private String getLastCommentSortNumber(BookDetailAdapter adapter) {
        int index = adapter.getDataSize();
        if (index > 0) {
            int j = index;
            while (true) {
                j--;
                if (j < 0) {
                    break;
                }
                Object data = adapter.getData(j);
                if (data instanceof CommentBean) {
                    return ((CommentBean) data).getSort_number() + "";
                }
            }
        }

        return null;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads without the loading overlay; when the merged load ends the
        // refresh spinner is stopped, and a failed load keeps the content already shown.
        loadData(false);
    }

    @Override
    public void onLoadMore(LoadMoreCallback callback) {
        // The footer's callback receives the result, which reaches onLoadMoreSuccess; the request
        // is tagged with this activity.
        new BookCommentRequest(callback).setTag(this).exe(bookId, getLastCommentSortNumber(adapter));
    }

    @Override
    public void onLoadMoreSuccess(BookCommentResponse oData, ListLoadCallback callback) {
        // The footer state is decided from this page alone, so an empty page or one with has_more
        // false switches the footer to its end state.
        updateFooter(oData);
        adapter.addData(oData.getComment_list(), true);
    }

    /**
     * A change in the comment count reloads the first comment page rather than adjusting counts
     * locally.
     */
    @Override
    public void onCommentCountChanged(int count) {
        loadLatestComments();
    }

    @Override
    public void onShare() {
        share();
    }

    @Override
    public void onUpdateComment() {
        loadLatestComments();
    }


    /**
     * A missing or empty "id" leaves bookId as it was.
     */
    private void readIdFromBundle(Bundle bundle) {
        if (bundle != null) {
            String idString = bundle.getString("id");
            if (!TextUtils.isEmpty(idString)) {
                bookId = idString;
            }
        }
    }

    private void readIdFromUri(Uri data) {
        if (data != null) {
            String idString = data.getQueryParameter("id");
            if (!TextUtils.isEmpty(idString)) {
                bookId = idString;
            }
        }
    }

    /**
     * True as soon as any CommentBean is found in the adapter's data; a null data list counts as
     * no comments.
     */
    private boolean hasComments(BookDetailAdapter adapter) {
        if (adapter.datas == null) {
            return false;
        }
        for (int i = 0; i < adapter.datas.size(); i++) {
            Object object = adapter.datas.get(i);
            if (object instanceof CommentBean) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_activity_detail);
        ButterKnife.bind(this);
        handleIntent();
        setupScrollListener();
        initView();
        setupListeners();
        loadData(true);
    }

    private void setupListeners() {
        // The stable top inset is recorded and the insets then go on to the view's default
        // handling, so layout is unaffected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    stableTopInset = insets.getStableInsetTop();
                    return v.onApplyWindowInsets(insets);
                }
            });
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        bottomContainer.setPayResultListener(new PayResultListener() {
            @Override
            public void onPayResult(String productId, String orderId, int payResult) {
                // Only a pay result of 0 marks the book as bought.
                if (payResult == 0) {
                    markBought();
                }
            }
        });
    }

    private void setupScrollListener() {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Accumulates the negative of each dy, so it is zero at the top and negative once
            // scrolled down; the absolute value is used for the fade.
            private int scrollY = 0;

            private void updateTopBarAlpha() {
                // Alpha grows linearly over the first 80dp of scroll: at 40dp scrolled it is 0.5,
                // and from 80dp on it stays 1. Above 0.9 the status bar switches to dark mode,
                // otherwise light.
                int maxOffset = DisplayUtils.dp2px(80f);
                if (Math.abs(scrollY) < maxOffset) {
                    float alpha = (Math.abs(scrollY) * 1f) / (maxOffset * 1f);
                    llWhiteTopBar.setAlpha(alpha);
                } else {
                    llWhiteTopBar.setAlpha(1);
                }
                if (llWhiteTopBar.getAlpha() > 0.9f) {
                    StatusBarHelper.getInstance().setDarkMode(getActivity());
                } else {
                    StatusBarHelper.getInstance().setLightMode(getActivity());
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(-1) is false only at the very top, so the summed offset is
                // reset there and any drift from the dy totals is cleared.
                if (!recyclerView.canScrollVertically(-1)) {
                    scrollY = 0;
                    updateTopBarAlpha();
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY = scrollY - dy;
                updateTopBarAlpha();
            }
        });
    }

    /**
     * With refresh true any earlier load view is finished and replaced, the bottom bar is hidden
     * and loading is shown; retry reruns this method with refresh true. Both request streams are
     * merged and the observer keeps the latest value of each type.
     */
    private void loadData(final boolean refresh) {
        if (refresh) {
            if (loadViewHolder != null) {
                loadViewHolder.finishLoad();
                loadViewHolder = null;
            }
            loadViewHolder = replaceLoad(recycler);
            bottomContainer.setVisibility(View.GONE);
            loadViewHolder.setRetryListener(new LoadViewHolder.RetryListener() {
                @Override
                public void onRetry() {
                    loadViewHolder.showLoading();
                    loadData(true);
                }
            });
            loadViewHolder.showLoading();
        }
        Observable.merge(detailObservable, commentObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    // These fields belong to one subscription, so concurrent loads never mix their
                    // results.
                    private BookDetailResponse detailResult;
                    private BookCommentResponse commentResult;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object data) {
                        if (data instanceof BookDetailResponse) {
                            detailResult = (BookDetailResponse) data;
                        } else if (data instanceof BookCommentResponse) {
                            commentResult = (BookCommentResponse) data;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (refreshHelper != null) {
                            refreshHelper.setRefreshing(false);
                        }
                        // A missing detail or comment result fails the whole load; the failed view
                        // is shown only on the refresh path, as only that path created it.
                        if (detailResult == null || commentResult == null) {
                            if (refresh) {
                                loadViewHolder.showFailed(0);
                            }
                        } else {
                            if (refresh) {
                                loadViewHolder.finishLoad();
                            }
                            // The bottom bar hidden at the start of a refresh load is shown again
                            // only after a successful load.
                            bottomContainer.setVisibility(View.VISIBLE);
                            bindData(detailResult, commentResult);
                        }
                    }
                });
    }

    /**
     * Any of a null response, a null or empty comment list, or has_more false counts as the end of
     * paging.
     */
    private boolean isCommentsEnd(BookCommentResponse commentResponse) {
        return commentResponse == null
                || commentResponse.getComment_list() == null
                || commentResponse.getComment_list().size() == 0
                || !commentResponse.isHas_more();
    }

    /**
     * Needs a prior bindData, since it reads detailResponse; it sets the buy flag on the cached
     * book and rebinds with the cached comment response, so the list and bottom bar show the
     * purchase without a request.
     */
    private void markBought() {
        detailResponse.getBook().setBuy(true);
        bindData(detailResponse, commentResponse);
    }

    /**
     * Fetches the detail again and updates only the bottom bar; the list rows and the cached
     * responses stay as they were.
     */
    private void refreshBottomBar() {
        new BookDetailRequest(new ResponseCallback<BookDetailResponse>() {

            @Override
            public void onSuccess(BookDetailResponse oData) {
                if (oData != null) {
                    bottomContainer.setData(oData.getBook());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(String msg, int errCode) {
                super.onError(msg, errCode);
                if (errCode == 10010) {
                    showErrorView();
                }
            }
        }).exe(bookId);
    }

    @Override
    protected void onCommentStateChanged() {
        onUpdateComment();
    }

    @Override
    protected void onReloadRequested() {
        // Scrolls to the top first so the rebound list is shown from its first row.
        recycler.scrollToPosition(0);
        reloadData();
    }

    /**
     * Same merged load as loadData but with no loading view or refresh spinner: it binds only when
     * both results arrived and otherwise leaves the page unchanged.
     */
    public void reloadData() {
        Observable.merge(detailObservable, commentObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    private BookDetailResponse detailResult;
                    private BookCommentResponse commentResult;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object data) {
                        if (data instanceof BookDetailResponse) {
                            detailResult = (BookDetailResponse) data;
                        } else if (data instanceof BookCommentResponse) {
                            commentResult = (BookCommentResponse) data;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (detailResult != null && commentResult != null) {
                            bindData(detailResult, commentResult);
                        }
                    }
                });
    }

    @Override
    protected void onBookChanged(String id) {
        super.onBookChanged(id);
        // Events for other books are ignored; a match refreshes the bottom bar.
        if (!TextUtils.equals(bookId, id)) {
            return;
        }
        refreshBottomBar();
    }

    @Override
    protected void onBookBought(Intent intent) {
        super.onBookBought(intent);
        // The bought book's id comes from the intent's "id" extra and must equal bookId.
        String prodId = intent.getStringExtra("id");
        if (!TextUtils.equals(prodId, bookId)) {
            return;
        }
        markBought();
    }

    private void scrollToCommentTitle() {
        // Finds the index of the first CommentTitleBean; 0 doubles as not found, which is safe to
        // use because the book row always sits before the title.
        int commentTitle = 0;
        for (int i = 0; i < adapter.getDataSize(); i++) {
            Object data = adapter.getData(i);
            if (data instanceof CommentTitleBean) {
                commentTitle = i;
                break;
            }
        }
        if (commentTitle != 0) {
            recycler.scrollToPosition(commentTitle);
        }
    }

    private void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Adds to the bookshelf only when the flag is set and the product id is non-empty; on success
     * BookshelfHelper is told the book was added.
     */
    private void addBookshelfIfNeeded(BookDetailResponse oData) {
        String productId = "";
        boolean addBookShelf = false;
        if (oData != null && oData.getBook() != null) {
            addBookShelf = oData.getBook().isAdd_bookshelf();
            productId = oData.getBook().getProduct_id();
        }
        if (addBookShelf) {
            if (!TextUtils.isEmpty(productId)) {
                new BookshelfAddRequest(new ResponseCallback<Void>() {

                    @Override
                    public void onSuccess(Void result) {
                        BookshelfHelper.onBookshelfAdded(getActivity(), oData.getBook());
                    }

                }).exe(productId);
            }
        }
    }

    private void updateFooter(BookCommentResponse commentResponse) {
        // Once paging has ended the footer shows its end; while more pages remain it can load more.
        if (isCommentsEnd(commentResponse)) {
            // At the end of paging, if any comments are shown the no-more view becomes a 61×12.6dp
            // end image with empty text; with no comments it wraps a "暂无评论" label with no
            // background.
            TextView tvNoMore = footerLoadMore.footerView.findViewById(R.id
                    .tv_no_more);
            if (tvNoMore != null) {
                if (hasComments(adapter)) {
                    ViewGroup.LayoutParams layoutParams = tvNoMore.getLayoutParams();
                    layoutParams.width = DisplayUtils.dp2px(61f);
                    layoutParams.height = DisplayUtils.dp2px(12.6f);

                    tvNoMore.setText("");
                    tvNoMore.setBackgroundResource(R.mipmap.module_biz_end_words);
                } else {
                    ViewGroup.LayoutParams layoutParams = tvNoMore.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tvNoMore.setText("暂无评论");
                    tvNoMore.setBackgroundDrawable(null);
                }
            }
            footerLoadMore.setState(ListLoadCallback.STATE_NO_MORE);
        } else {
            footerLoadMore.setState(ListLoadCallback.STATE_MORE);
        }
    }

    /**
     * A ViewStub can be inflated only once, and a second inflate throws, so once the overlay is up
     * (the stub has left its parent) a later call does nothing.
     */
    private void showErrorView() {
        if (viewStub.getParent() == null) {
            return;
        }
        View view = viewStub.inflate();
        final View ivTopBarBack = view.findViewById(R.id.iv_top_bar_back);
        // The stable top inset pushes the back button below the status bar, since the overlay
        // covers the whole window.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivTopBarBack.getLayoutParams();
        layoutParams.topMargin = stableTopInset;
        ivTopBarBack.requestLayout();
        ivTopBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Returning true consumes every touch, so the content beneath the overlay no longer
        // responds.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
}
