/*
 * Holds a book's chapters as rows, each drawn by a ChapterHolder; updateData swaps in the chapters
 * from a chapter-list response.
 */
package com.bravanix.detail.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.harvest.ChapterBean;

import com.bravanix.detail.bean.BookChapterResponse;
import com.bravanix.detail.holder.ChapterHolder;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ChapterAdapter extends BaseRecyclerAdapter<ChapterBean> {

    public ChapterAdapter(List<ChapterBean> datas) {
        super(datas);
    }

    /** Replaces the rows with the response's chapters; a null response leaves none. */
    public void updateData(BookChapterResponse response) {
        // A response whose chapter_list is null also passes null to setData, the same as a null
        // response.
        setData(response != null ? response.getChapter_list() : null);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChapterHolder(parent);
    }
}
