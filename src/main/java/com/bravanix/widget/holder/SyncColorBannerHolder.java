/*
 * Shows the focus items in a ViewPager backed by a local copy of the list. setBannerData replaces
 * that copy, refreshes the pager, reports the current colour and schedules auto-paging; the next
 * Runnable moves one page on and reschedules itself, and the stopped flag gates it. A scroll
 * listener on the recycler turns the header's position into an offset from 0 to 1.
 * setColorListener must come before any data, page change or scroll, since the listener is called
 * without a null check.
 */
package com.bravanix.widget.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.image.ImageOptions;
import cn.com.jalvimex.biz.core.model.harvest.RecommendBean;
import cn.com.jalvimex.biz.core.nav.Nav;

import com.bravanix.home.R;
import com.bravanix.widget.callback.BannerColorListener;
import com.zjrb.core.common.glide.ImageLoader;
import com.zjrb.core.recycleView.HeaderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner of focus items, paging every 3 s unless stopped; reports the current item's colour and how far
 * the banner has scrolled out of the list.
 */
public class SyncColorBannerHolder extends HeaderItem {
    private final ViewPager pager;
    private final List<RecommendBean> items = new ArrayList<>();
    private BannerColorListener colorListener;
    /**
     * Last reported offset, starting at 0; the listener is told only when it changes.
     */
    private float offset;
    private boolean stopped;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps from the last page to the first: with 3 items, page 2 moves to (2 + 1) % 3 =
            // 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size());
            schedule();
        }
    };

    public SyncColorBannerHolder(RecyclerView recycler) {
        super(recycler, R.layout.module_widget_banner);
        pager = itemView.findViewById(R.id.vp_banner);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so
                // replaced items never keep an old cover.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final RecommendBean bean = items.get(position);
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.with(container.getContext()).load(bean.getCover_url()).apply(ImageOptions.defaultOptions()).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Nav.with(v.getContext()).to(bean.getUrl());
                    }
                });
                // The view is added here and returned as its own key, which isViewFromObject
                // compares by identity.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                colorListener.onColorChanged(getCurrentColor());
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                float now = 1f;
                // When the header is detached or not yet measured, it counts as fully scrolled
                // away, offset 1.
                if (itemView.getParent() != null && itemView.getHeight() > 0) {
                    // A top of -150 with a height of 300 gives 0.5; clamping turns any position
                    // below the top into 0 and anything past the height into 1.
                    now = Math.min(1f, Math.max(0f, -itemView.getTop() / (float) itemView.getHeight()));
                }
                if (now != offset) {
                    offset = now;
                    colorListener.onOffsetChanged(offset);
                }
            }
        });
    }

    public void setColorListener(BannerColorListener colorListener) {
        this.colorListener = colorListener;
    }

    public void setBannerData(List<RecommendBean> list) {
        items.clear();
        items.addAll(list);
        // ViewPager needs this call after every change to the list, or its adapter count check
        // fails on the next layout.
        pager.getAdapter().notifyDataSetChanged();
        pager.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        colorListener.onColorChanged(getCurrentColor());
        schedule();
    }

    public int getCurrentColor() {
        // An empty list gives white; otherwise the color_code of the page on screen goes to
        // Color.parseColor, which throws on a value it cannot parse.
        return items.isEmpty() ? Color.WHITE : Color.parseColor(items.get(pager.getCurrentItem()).getColor_code());
    }

    public float getOffset() {
        return offset;
    }

    public void startAutoScroll() {
        stopped = false;
        schedule();
    }

    public void stopAutoScroll() {
        stopped = true;
        pager.removeCallbacks(next);
    }

    private void schedule() {
        // Removing first keeps at most one step pending, so repeated calls do not speed up paging;
        // with 0 or 1 items nothing is posted.
        pager.removeCallbacks(next);
        if (!stopped && items.size() > 1) {
            pager.postDelayed(next, 3000);
        }
    }
}
