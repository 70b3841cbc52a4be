package com.bravanix.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.model.harvest.BookBean;
import cn.com.jalvimex.biz.core.network.compatible.ApiTask;

import com.bravanix.testing.ServerRule;
import com.bravanix.widget.utils.BookshelfHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * After 3 s of looper time the banner moves to its second item, and the header background and
     * status bar take that item's colour. Once the page is paused, 6 s more leave the banner on
     * the same item. The "更多" link opens the r02 video section.
     */
    @Test
    public void showsTheSectionsInOrderAndOpensTheirLinks() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        ServerRule.await(() -> texts(activity).contains("视频精选"));
        assertTrue(texts(activity), texts(activity).startsWith("读书 山河旧梦 清风集 我的书架 星河之下 "
                + "热门好书 山河旧梦 清风集 星河之下 视频精选 更多 视频精选第3期 视频精选第11期"));
        ViewPager banner = activity.findViewById(R.id.vp_banner);
        assertEquals(Color.parseColor("#8E44AD"), activity.getWindow().getStatusBarColor());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banner.getCurrentItem());
        View header = activity.findViewById(R.id.harvestHeader);
        assertEquals(Color.parseColor("#16A085"), ((ColorDrawable) header.getBackground()).getColor());
        assertEquals(Color.parseColor("#16A085"), activity.getWindow().getStatusBarColor());
        controller.pause();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, banner.getCurrentItem());

        // Taps the first shown TextView reading "更多"; get() throws if none is shown.
        shown(activity.getWindow().getDecorView(), new ArrayList<>()).stream()
                .filter(view -> view.getText().toString().equals("更多")).findFirst().get().performClick();
        assertEquals("https://app.bravanix.local/recommend/video?recommend_id=r02",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void showsTheEmptyPageWithoutData() throws Exception {
        // The rule's server must stop first so the second server can bind the same port, which
        // comes from the app's base URL.
        server.stop();
        ServerRule empty = new ServerRule("src/test/resources/home-empty.json");
        empty.start();
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ServerRule.await(() -> texts(activity).contains("暂无内容"));
            assertEquals("读书 暂无内容", texts(activity));
        } finally {
            empty.stop();
        }
    }

    @Test
    public void failedLoadRetriesAndShelfBroadcastReloadsOnlyAfterTwoSeconds() throws Exception {
        server.stop();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
        // A bookshelf broadcast as the page's view is made (well within its 2 s) is ignored. The page reads
        // the wall clock (System.currentTimeMillis), which Robolectric's looper clock does not move.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                        LocalBroadcastManager.getInstance(v.getContext())
                                .sendBroadcastSync(new Intent(BookshelfHelper.ACTION_BOOKSHELF_CHANGED));
                    }
                }, false);
        HomeActivity activity = controller.setup().get();
        long created = System.currentTimeMillis();
        View failed = activity.findViewById(R.id.tv_load_failed);
        assertNotNull("a reload would have put the list back in place of the load view", failed);
        ServerRule.await(failed::isShown);

        // With the server back, tapping the failed view retries, and the shelf section then holds
        // a single book.
        server.start();
        failed.performClick();
        ServerRule.await(() -> texts(activity).contains("我的书架 星河之下 热门好书"));
        ServerRule.Recorder<Void> added = new ServerRule.Recorder<>();
        // Adds b1001 to the server's shelf directly; the server moves added or synced books to the
        // front.
        new ApiTask<Void>(added) {
            @Override
            public void onSetupParams(Object... args) {
                put("product_id", "b1001");
            }

            @Override
            public String getApi() {
                return "/api/bookshelf/add";
            }
        }.exe();
        added.await();
        // Waits until 2.1 s after creation so the page's 2 s guard has passed on the wall clock.
        // Math.max keeps the wait at zero once that time is past, because Thread.sleep rejects
        // negative values. With 800 ms gone, it sleeps 1300 ms.
        Thread.sleep(Math.max(0, created + 2100 - System.currentTimeMillis()));
        BookBean book = new BookBean();
        book.setProduct_id("b1001");
        // This reload falls outside the 2 s, so the shelf now lists the added book ahead of the
        // one it already held.
        BookshelfHelper.onBookshelfSynced(activity, book);
        ServerRule.await(() -> texts(activity).contains("我的书架 山河旧梦 星河之下 热门好书"));
    }

    /**
     * Walks the view tree depth first and appends each shown TextView in child order. Children of
     * a hidden group fail isShown too, so they are left out.
     */
    private static List<TextView> shown(View view, List<TextView> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static String texts(HomeActivity activity) {
        return shown(activity.getWindow().getDecorView(), new ArrayList<>()).stream()
                .map(view -> view.getText().toString()).collect(Collectors.joining(" "));
    }
}
