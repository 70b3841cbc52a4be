/*
 * Robolectric tests that open video section r02 from a view link, scroll through its pages until
 * the no-more footer shows, and check the loaded items, the page a tap opens and the handling of
 * an empty answer. The server pages five items at a time, so the twelve items take three loads.
 */
package com.bravanix.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.harvest.RecommendElementBean;

import com.bravanix.home.adapter.VideoRecommendPageAdapter;
import com.bravanix.testing.ServerRule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoRecommendActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Intent intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://app.bravanix.local/recommend/video?recommend_id=r02"));

    /**
     * Waits for the recycler because the load view stands in for the content until the first page
     * arrives.
     */
    private VideoRecommendActivity open() {
        VideoRecommendActivity activity = Robolectric.buildActivity(VideoRecommendActivity.class, intent).setup().get();
        ServerRule.await(() -> activity.findViewById(R.id.recycler) != null);
        return activity;
    }

    private static VideoRecommendPageAdapter adapter(VideoRecommendActivity activity) {
        return (VideoRecommendPageAdapter) ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter();
    }

    /** Scrolls down, loading more, until the no-more footer shows. */
    private static void scrollToTheEnd(VideoRecommendActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Each pass scrolls 10000 px down, then await runs the looper. It stops once the footer is
        // present and shown.
        ServerRule.await(() -> {
            recycler.scrollBy(0, 10000);
            View noMore = activity.findViewById(R.id.tv_no_more);
            return noMore != null && noMore.isShown();
        });
    }

    @Test
    public void scrollsThroughEveryPageToTheNoMoreFooter() {
        VideoRecommendActivity activity = open();
        scrollToTheEnd(activity);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        VideoRecommendPageAdapter adapter = adapter(activity);
        List<String> sortNumbers = new ArrayList<>();
        for (RecommendElementBean element : adapter.datas) {
            sortNumbers.add(element.getSort_number());
        }
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12]", sortNumbers.toString());
        // The footer takes the last adapter position, so getItemCount() - 2 is the twelfth
        // element.
        View last = recycler.findViewHolderForAdapterPosition(adapter.getItemCount() - 2).itemView;
        assertEquals("视频精选第12期", ((TextView) last.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("7:54", ((TextView) last.findViewById(R.id.tv_duration)).getText().toString());

        // Registered so the play link resolves to a page.
        ServerRule.addRoutePage();
        last.performClick();
        assertEquals("https://app.bravanix.local/video/play?id=v12",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void answersWithNoPageEndTheList() throws Exception {
        VideoRecommendActivity activity = open();
        VideoRecommendPageAdapter adapter = adapter(activity);
        // The first page of five is already loaded. From now on load-more gets an answer with no
        // data, which ends the list at five.
        server.answerNoData();
        scrollToTheEnd(activity);
        assertEquals(5, adapter.getDataSize());
        // A refresh that gets no data empties the list, and a freshly opened page is empty as
        // well.
        activity.onRefresh();
        ServerRule.await(() -> adapter.getDataSize() == 0);
        assertEquals(0, adapter(open()).getDataSize());
    }
}
