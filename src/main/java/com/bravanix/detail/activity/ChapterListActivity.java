/*
 * Lists a book's chapters. onCreate takes the book id from the extras or URI query and the
 * BookBean from the extras, then loads chapters behind a loading view. bindChapters puts an
 * unlocked client-atlas copy of the first chapter at the top and creates or updates the
 * ChapterAdapter. A click opens that atlas row or a regular chapter through ChapterNavigator with
 * the book from the intent, and change or purchase events for this book reload the list without a
 * loading view.
 */
package com.bravanix.detail.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvimex.biz.core.callbacks.TopBarCallback;
import cn.com.jalvimex.biz.core.model.harvest.BookBean;
import cn.com.jalvimex.biz.core.model.harvest.ChapterBean;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.network.compatible.ResponseCallback;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.TopBarHolder;
import cn.com.jalvimex.biz.core.utils.BeanConverter;
import cn.daily.android.statusbar.StatusBarHelper;

import com.bravanix.detail.R;
import com.bravanix.detail.R2;
import com.bravanix.detail.adapter.ChapterAdapter;
import com.bravanix.detail.bean.BookChapterResponse;
import com.bravanix.detail.request.BookChapterRequest;
import com.bravanix.detail.utils.ChapterNavigator;
import com.zjrb.core.recycleView.listener.OnItemClickListener;
import com.zjrb.core.ui.divider.ListSpaceDivider;

public class ChapterListActivity extends ReceiveStateSuperActivity implements OnItemClickListener, TopBarCallback {

    @BindView(R2.id.recycler)
    RecyclerView recycler;

    private LoadViewHolder loadViewHolder;
    private String bookId;
    private ChapterAdapter adapter;
    private BookBean book;


    /**
     * The response list is changed in place: [c1, c2] becomes [c1 copy (client atlas, unlocked),
     * c1, c2], and the converted copy leaves c1 itself unchanged. A null or empty response adds no
     * row, and a first bind then builds the adapter with that list or with null.
     */
    private void bindChapters(BookChapterResponse oData) {
        if (oData != null && oData.getChapter_list() != null && !oData.getChapter_list().isEmpty()) {
            ChapterBean chapterBean = BeanConverter.convert(oData.getChapter_list().get(0), ChapterBean.class);
            chapterBean.setClient_atlas(true);
            chapterBean.setLock(false);
            oData.getChapter_list().add(0, chapterBean);
        }
        if (adapter == null) {
            adapter = new ChapterAdapter(oData != null ? oData.getChapter_list() : null);
            recycler.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        } else {
            // Later binds pass the whole response to updateData before notifying.
            adapter.updateData(oData);
            adapter.notifyDataSetChanged();
        }
    }

    private void handleIntent() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        Bundle bundle = intent.getExtras();
        readIdFromBundle(bundle);
        readIdFromUri(data);
    }

    private void readIdFromBundle(Bundle bundle) {
        if (bundle != null) {
            String idString = bundle.getString("id");
            if (!TextUtils.isEmpty(idString)) {
                bookId = idString;
            }
            // The book comes from the "data" extra and is what onItemClick hands to
            // ChapterNavigator; it stays null if absent.
            BookBean bookBean = (BookBean) bundle.getSerializable("data");
            if (bookBean != null) {
                book = bookBean;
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
     * The load view from replaceLoad is bound to the request, which drives its loading and failed
     * states; on success the reference is dropped.
     */
    private void loadChaptersWithLoading() {
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
            loadViewHolder = null;
        }
        new BookChapterRequest(new ResponseCallback<BookChapterResponse>() {

            @Override
            public void onSuccess(BookChapterResponse oData) {
                bindChapters(oData);
                loadViewHolder = null;
            }

            @Override
            public void onError(String msg, int errCode) {
                super.onError(msg, errCode);
            }
        }).bindLoadViewHolder(loadViewHolder = replaceLoad(recycler)).exe(bookId);
    }

    /**
     * Used for event-driven refreshes, so the current list stays visible while it loads and is
     * replaced only on success.
     */
    private void loadChapters() {
        new BookChapterRequest(new ResponseCallback<BookChapterResponse>() {

            @Override
            public void onSuccess(BookChapterResponse oData) {
                bindChapters(oData);
                loadViewHolder = null;
            }

            @Override
            public void onError(String msg, int errCode) {
                super.onError(msg, errCode);
            }
        }).exe(bookId);
    }

    private void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new ListSpaceDivider(0.5, R.color._efefef, 20f, true, true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_activity_chapter_list);
        ButterKnife.bind(this);
        StatusBarHelper.getInstance().setDarkMode(this);
        handleIntent();
        initView();
        loadChaptersWithLoading();

    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        TopBarHolder topBar = new TopBarHolder(parent, this, "目录");
        return topBar.getView();
    }

    @Override
    public void onItemClick(View v, int position) {
        // The atlas row added in bindChapters opens through openAtlasChapter; every other row
        // opens as a regular chapter.
        ChapterBean data = adapter.getData(position);
        if (data.isClient_atlas()) {
            ChapterNavigator.openAtlasChapter(v.getContext(), book, data.getChapter_id(), true);
        } else {
            ChapterNavigator.openChapter(v.getContext(), book, data.getChapter_id());
        }
    }

    @Override
    protected void onBookChanged(String id) {
        super.onBookChanged(id);
        // Events for other books are ignored; a match reloads the chapter list.
        if (!TextUtils.equals(bookId, id)) {
            return;
        }
        // 刷新目录
        loadChapters();
    }

    @Override
    protected void onBookBought(Intent intent) {
        super.onBookBought(intent);
        // The bought book's id comes from the intent's "id" extra and must equal bookId before the
        // chapters are reloaded.
        String prodId = intent.getStringExtra("id");
        if (!TextUtils.equals(prodId, bookId)) {
            return;
        }
        // 刷新目录
        loadChapters();
    }

}
