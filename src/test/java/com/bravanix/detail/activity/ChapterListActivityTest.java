package com.bravanix.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.harvest.BookBean;

import com.bravanix.testing.ServerRule;
import com.bravanix.widget.utils.BookshelfHelper;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChapterListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final BookBean book = new BookBean();

    /**
     * Names b1001 in both the "id" extra and the "data" book, and runs the page through setup(),
     * so it is created and resumed; its chapter request is still in flight when this returns.
     */
    private ChapterListActivity open() {
        book.setProduct_id("b1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChapterListActivity.class)
                .putExtra("id", "b1001").putExtra("data", book);
        return Robolectric.buildActivity(ChapterListActivity.class, intent).setup().get();
    }

    /**
     * For each row laid out in the list, appends its title, then "[lock]" if its lock icon is
     * visible, then a semicolon; a locked row titled X gives "X[lock];". Only attached children
     * count, so the six expected rows must all be laid out.
     */
    private static String rows(RecyclerView recycler) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            rows.append(((TextView) row.findViewById(R.id.tv_title)).getText())
                    .append(row.findViewById(R.id.iv_lock).getVisibility() == View.VISIBLE ? "[lock]" : "").append(';');
        }
        return rows.toString();
    }

    private static RecyclerView recycler(ChapterListActivity activity) {
        return activity.findViewById(R.id.recycler);
    }

    /**
     * Six rows are expected: the cover, then five chapters, with the lock on the last three. The
     * server locks a chapter when its book is neither free nor bought and the chapter's index is
     * at or past free_chapters_count.
     */
    @Test
    public void showsTheChaptersWithLocks() {
        ChapterListActivity activity = open();
        ServerRule.await(() -> recycler(activity).getChildCount() == 6);
        assertEquals("目录", ((TextView) activity.findViewById(R.id.tv_top_bar_title)).getText());
        assertEquals("封面;第一章 故园;第二章 离乡;第三章 烽烟[lock];第四章 归途[lock];第五章 新生[lock];",
                rows(recycler(activity)));
        activity.findViewById(R.id.iv_top_bar_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * addRoutePage must run before the taps so the https links resolve to a page. Row 0, the
     * cover, opens the atlas at chapter c1; row 3, the first locked chapter, opens the reader at
     * c3.
     */
    @Test
    public void tapsOpenTheAtlasAndTheReader() {
        String atlas = "https://app.bravanix.local/book/atlas?chapter_id=b1001-c1";
        String reader = "https://app.bravanix.local/book/reader?chapter_id=b1001-c3";
        ServerRule.addRoutePage();
        ChapterListActivity activity = open();
        ServerRule.await(() -> recycler(activity).getChildCount() == 6);
        recycler(activity).getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(atlas, started.getDataString());
        // Checks only that the extra is a BookBean, not that it is the same object.
        assertSame(book.getClass(), started.getSerializableExtra("data").getClass());
        recycler(activity).getChildAt(3).performClick();
        assertEquals(reader, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Broadcasts naming another book go out first. A reload shows as adapter.datas being replaced
     * by a new list, so the lists are compared by reference, not by contents.
     */
    @Test
    public void reloadsOnBroadcastsForItsBookOnly() {
        ChapterListActivity activity = open();
        ServerRule.await(() -> recycler(activity).getChildCount() == 6);
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) recycler(activity).getAdapter();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);

        List<?> before = adapter.datas;
        broadcasts.sendBroadcast(new Intent(BookshelfHelper.ACTION_BOOKSHELF_CHANGED).putExtra("id", "b1002"));
        broadcasts.sendBroadcast(new Intent(ReceiveStateSuperActivity.ACTION_BOOK_BOUGHT).putExtra("id", "b1002"));
        broadcasts.sendBroadcast(new Intent(BookshelfHelper.ACTION_BOOKSHELF_CHANGED).putExtra("id", "b1001"));
        ServerRule.await(() -> adapter.datas != before);
        List<?> changed = adapter.datas;
        // The bought broadcast for this book must replace the list again; the reload keeps the
        // same six entries.
        broadcasts.sendBroadcast(new Intent(ReceiveStateSuperActivity.ACTION_BOOK_BOUGHT).putExtra("id", "b1001"));
        ServerRule.await(() -> adapter.datas != changed);
        ServerRule.await(() -> recycler(activity).getChildCount() == 6);
        assertEquals(6, adapter.getDataSize());
        assertTrue(rows(recycler(activity)).startsWith("封面;第一章 故园;"));
        assertNotSame(before, changed);
    }

    @Test
    public void failedFirstLoadRetries() throws Exception {
        // With no server on the port, the first load fails and the page shows its load-failed
        // view.
        server.stop();
        ChapterListActivity activity = open();
        View failed = activity.findViewById(R.id.tv_load_failed);
        ServerRule.await(() -> failed.getVisibility() == View.VISIBLE);
        server.start();
        // Tapping that view retries. The recycler is null-checked because the load view stands in
        // for the content while loading.
        failed.performClick();
        ServerRule.await(() -> recycler(activity) != null && recycler(activity).getChildCount() == 6);
    }

    @Test
    public void answersWithNoChaptersShowNone() throws Exception {
        // From here every request gets code 0 and no data, so the list ends up empty rather than
        // failed.
        server.answerNoData();
        ChapterListActivity activity = open();
        ServerRule.await(() -> recycler(activity).getAdapter() != null);
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) recycler(activity).getAdapter();
        List<?> before = adapter.datas;
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent(BookshelfHelper.ACTION_BOOKSHELF_CHANGED).putExtra("id", "b1001"));
        ServerRule.await(() -> adapter.datas != before);
        assertEquals(0, adapter.getDataSize());
    }
}
