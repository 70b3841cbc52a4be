/*
 * Robolectric tests of the recommend requests against ServerRule's server, which read results
 * through Recorder; its await() runs the looper until onAfter. They cover paging through section
 * r02, sort numbers compared as numbers, errors from the server and from a stopped server, and
 * cancellation by tag.
 */
package com.bravanix.home.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.jalvimex.biz.core.model.harvest.RecommendElementBean;
import cn.com.jalvimex.biz.core.network.compatible.RequestManager;

import com.bravanix.home.bean.RecommendListData;
import com.bravanix.testing.ServerRule;
import com.bravanix.testing.ServerRule.Recorder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommendRequestTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Each request starts after the last sort number seen. With pages of five, null gives 1 to 5,
     * "5" gives 6 to 10, and "10" gives 11 and 12 with has_more false, so there are three pages.
     */
    @Test
    public void feedPagesThroughTheSectionInOrder() {
        List<String> sortNumbers = new ArrayList<>();
        String start = null;
        int pages = 0;
        RecommendListData page;
        do {
            Recorder<RecommendListData> recorder = new Recorder<>();
            new RecommendFeedRequest(recorder).exe("r02", start);
            page = recorder.await().data;
            pages++;
            for (RecommendElementBean element : page.getElements()) {
                // Assigns start as it adds, leaving it at the page's last sort number.
                sortNumbers.add(start = element.getSort_number());
            }
        } while (page.isHas_more());
        assertEquals(3, pages);
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12]", sortNumbers.toString());
    }

    @Test
    public void listRequestTakesSortNumbersAsNumbers() {
        Recorder<RecommendListData> recorder = new Recorder<>();
        // The page after "9" starts at "10" and holds 10 to 12, so has_more is false.
        new RecommendListRequest(recorder).exe(3, "r02", "9");
        RecommendListData page = recorder.await().data;
        assertEquals("10", page.getElements().get(0).getSort_number());
        assertEquals(3, page.getElements().size());
        assertFalse(page.isHas_more());
        assertEquals("视频精选", page.getRecommend_name());
    }

    @Test
    public void failuresEndInOnError() {
        // An unknown section brings the server's error code and message to onError. A stopped
        // server gives code -1.
        Recorder<RecommendListData> unknown = new Recorder<>();
        new RecommendFeedRequest(unknown).exe("r99", null);
        unknown.await();
        assertFalse(unknown.succeeded);
        assertEquals("栏目不存在", unknown.message);
        assertEquals(10020, unknown.code);

        server.stop();
        Recorder<RecommendListData> down = new Recorder<>();
        new RecommendFeedRequest(down).exe("r02", null);
        down.await();
        assertFalse(down.succeeded);
        assertEquals(-1, down.code);
    }

    @Test
    public void cancelledRequestReportsNothing() throws Exception {
        Recorder<RecommendListData> cancelled = new Recorder<>();
        Object tag = new Object();
        assertTrue(new RecommendFeedRequest(cancelled).setTag(tag).exe("r02", null).isRunning());
        RequestManager.getInstance().cancel(tag);
        Recorder<RecommendListData> after = new Recorder<>();
        // Running a second request to its end drives the looper long enough that the cancelled
        // request would have reported by then if it still could.
        new RecommendFeedRequest(after).exe("r02", null);
        after.await();
        assertFalse(cancelled.done);
    }
}
