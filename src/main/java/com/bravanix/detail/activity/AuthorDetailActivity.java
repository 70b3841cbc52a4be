/*
 * Builds an author page around one RecyclerView made in code. The author id from the opening
 * link's query goes to the author-detail request. On success, a header with the name and book
 * count is added above a list of the author's books. Tapping a book opens its link through Nav.
 */
package com.bravanix.detail.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.DailyActivity;
import cn.com.jalvimex.biz.core.image.ImageOptions;
import cn.com.jalvimex.biz.core.model.harvest.AuthorBean;
import cn.com.jalvimex.biz.core.model.harvest.BookBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.ResponseCallback;

import com.bravanix.detail.R;
import com.bravanix.detail.holder.AuthorDetailHeader;
import com.bravanix.detail.request.AuthorDetailRequest;
import com.zjrb.core.common.glide.ImageLoader;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;
import com.zjrb.core.recycleView.listener.OnItemClickListener;

/** An author (route /author/detail?id=): the header with name and book count, then the books. */
public class AuthorDetailActivity extends DailyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created in code and is the whole content view; no layout file is inflated
        // for the page.
        final RecyclerView recycler = new RecyclerView(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recycler);
        // The request is tied to a load view from replaceLoad(recycler) and run with the link's id
        // query. Opening the page without a data URI makes getData() null and the call throws.
        new AuthorDetailRequest(new ResponseCallback<AuthorBean>() {
            @Override
            public void onSuccess(final AuthorBean author) {
                // The header is built only once the data arrives, since all of its text comes from
                // the response.
                AuthorDetailHeader header = new AuthorDetailHeader(recycler);
                ((TextView) header.itemView.findViewById(R.id.tv_title)).setText(author.getWriter_name());
                header.showBookCount(author.getWritings_num());
                BaseRecyclerAdapter<BookBean> adapter = new BaseRecyclerAdapter<BookBean>(author.getBook_list()) {
                    @Override
                    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
                        return new BaseRecyclerViewHolder<BookBean>(parent, R.layout.module_detail_item_author_book) {
                            @Override
                            public void bindView() {
                                ((TextView) itemView.findViewById(R.id.tv_book_name)).setText(mData.getTitle());
                                // Each cover loads with the shared default image options into the
                                // row's cover view.
                                ImageLoader.with(itemView.getContext()).load(mData.getCover_url())
                                        .apply(ImageOptions.defaultOptions())
                                        .into((ImageView) itemView.findViewById(R.id.iv_book_cover));
                            }
                        };
                    }
                };
                // Added as a header view, the author block sits before the book rows.
                adapter.addHeaderView(header.itemView);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        // The click position indexes author.getBook_list() directly, the same list
                        // the adapter was built from.
                        Nav.with(itemView.getContext()).to(author.getBook_list().get(position).getUrl());
                    }
                });
                recycler.setAdapter(adapter);
            }
        }).bindLoadViewHolder(replaceLoad(recycler)).exe(getIntent().getData().getQueryParameter("id"));
    }
}
