/*
 * Robolectric tests of BookDetailActivity against ServerRule data: b1001 is a priced book with
 * seven comments, b1002 is a free one with none, and nope is an unknown id. open builds the
 * activity from a detail link, and opened also waits for the book name view, the sign that the
 * detail has loaded. The tests cover the fields shown, the top bar fade, share and chapter
 * intents, comment paging and refresh, writing comments, the error overlay, a success without
 * data, retry after a failure, and buying through Billing.
 */
package com.bravanix.detail.activity;

import static com.bravanix.testing.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.harvest.BookBean;

import com.bravanix.detail.R;
import com.bravanix.detail.adapter.BookDetailAdapter;
import com.bravanix.payment.Billing;
import com.bravanix.testing.ServerRule;
import com.bravanix.widget.utils.BookshelfHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static BookDetailActivity open(String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.bravanix.local/book/detail?id=" + id));
        return Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
    }

    private static BookDetailActivity opened(String id) {
        final BookDetailActivity a = open(id);
        await(() -> a.findViewById(R.id.tv_book_name) != null);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String comments(BookDetailActivity a) {
        BookDetailAdapter adapter = (BookDetailAdapter) a.recycler.getAdapter();
        StringBuilder s = new StringBuilder();
        // Indexes 0 to 2 hold other rows, so comments start at 3; their sort numbers are joined by
        // spaces, and 7 6 5 4 3 means the first page of five.
        for (int i = 3; i < adapter.getDataSize(); i++) {
            s.append(((CommentBean) adapter.getData(i)).getSort_number()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void showsTheBook() {
        BookDetailActivity a = opened("b1001");
        assertEquals("山河旧梦", text(a, R.id.tv_book_name));
        assertEquals("历史", text(a, R.id.tv_book_type));
        assertEquals("¥29.90", text(a, R.id.tv_discount_price));
        assertEquals("¥39.90", text(a, R.id.tv_original_price));
        assertEquals(View.GONE, a.findViewById(R.id.tv_free_book).getVisibility());
        assertEquals("江南出版社", text(a, R.id.tv_publisher));
        assertEquals("林远", text(a, R.id.tv_author));
        assertEquals("共5章", text(a, R.id.tv_chapter));
        assertEquals("山河旧梦", a.tvUpTitle.getText().toString());
        // Transparent at the top and fully opaque after a 300 pixel scroll.
        assertEquals(0f, a.llWhiteTopBar.getAlpha(), 0f);
        a.recycler.scrollBy(0, 300);
        assertEquals(1f, a.llWhiteTopBar.getAlpha(), 0f);
        assertEquals("7", text(a, R.id.tv_comment_count));
        // Only five of the seven comments come with the first page; 2 and 1 arrive with the next
        // one.
        assertEquals("7 6 5 4 3", comments(a));

        a.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("山河旧梦 https://app.bravanix.local/book/detail?id=b1001", send.getStringExtra(Intent.EXTRA_TEXT));
        a.findViewById(R.id.rl_chapter).performClick();
        Intent chapters = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://app.bravanix.local/book/chapter_list?id=b1001", chapters.getDataString());
        assertEquals("山河旧梦", ((BookBean) chapters.getSerializableExtra("data")).getTitle());

        BookDetailActivity free = opened("b1002");
        assertEquals(View.VISIBLE, free.findViewById(R.id.tv_free_book).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.rl_publisher).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.tv_buy).getVisibility());
        free.recycler.scrollBy(0, 300);
        // With no comments the footer shows the 暂无评论 text, unlike the empty footer after the last
        // page in the paging test.
        assertEquals("暂无评论", text(free, R.id.tv_no_more));
        free.findViewById(R.id.tv_bookshelf).performClick();
        // The label changes only after the add request, so the test polls; a freshly opened screen
        // then reads the in-shelf state too.
        await(() -> "已在书架".equals(text(free, R.id.tv_bookshelf)));
        assertEquals("已在书架", text(opened("b1002"), R.id.tv_bookshelf));
    }

    @Test
    public void pagesCommentsToTheEndAndRefreshes() {
        final BookDetailActivity a = opened("b1001");
        // Scrolling far past the end loads the next comment page, which arrives asynchronously.
        a.recycler.scrollBy(0, 5000);
        await(() -> comments(a).equals("7 6 5 4 3 2 1"));
        a.recycler.scrollBy(0, 5000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_more).getVisibility());
        // After the last page the footer stays visible but empty.
        assertEquals("", text(a, R.id.tv_no_more));

        a.recycler.scrollBy(0, -10000);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // A drag from y 10 to y 400 at the top of the list triggers pull to refresh, which
            // shows the refresh view and goes back to the first page.
            a.recycler.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, action == MotionEvent.ACTION_DOWN ? 10 : 400, 0));
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_refresh).getVisibility());
        await(() -> comments(a).equals("7 6 5 4 3"));
        a.recycler.scrollBy(0, 5000);
        await(() -> comments(a).equals("7 6 5 4 3 2 1"));
    }

    @Test
    public void commentsAreSentAndEmptyOnesRefused() {
        final BookDetailActivity a = opened("b1002");
        a.recycler.scrollBy(0, 300);
        a.findViewById(R.id.tv_write_comment).performClick();
        // The comment window is a fragment added by tag, so the test polls the fragment manager
        // for it.
        await(() -> a.getSupportFragmentManager().findFragmentByTag("CommentWindowDialog") != null);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CommentWindowDialog");
        dialog.getView().findViewById(R.id.tv_send).performClick();
        // An empty text is refused with a toast, and the same dialog is then used for a second
        // try.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.getView().findViewById(R.id.et_comment)).setText("好书");
        dialog.getView().findViewById(R.id.tv_send).performClick();
        // The count goes from none to 1 and the new comment carries sort number 1.
        await(() -> "1".equals(text(a, R.id.tv_comment_count)));
        assertEquals("1", comments(a));
        a.recycler.scrollBy(0, 300);
        assertEquals("", text(a, R.id.tv_no_more));
        // Either state means the dialog was closed after a successful send.
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null);
    }

    @Test
    public void unknownBookShowsTheErrorOverlay() {
        final BookDetailActivity a = open("nope");
        // An unknown id leads to two toasts; the bookshelf broadcast for the same id then brings a
        // third, so the screen still reacts to it.
        await(() -> a.findViewById(R.id.iv_top_bar_back) != null && ShadowToast.shownToastCount() == 2);
        LocalBroadcastManager.getInstance(a).sendBroadcast(
                new Intent(BookshelfHelper.ACTION_BOOKSHELF_CHANGED).putExtra("id", "nope"));
        await(() -> ShadowToast.shownToastCount() == 3);
        a.findViewById(R.id.iv_top_bar_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aSuccessWithNoDetailKeepsTheBottomBar() throws Exception {
        final BookDetailActivity a = opened("b1001");
        // answerNoData makes the server answer with success but no detail; waiting at least 500 ms
        // after the broadcast gives any late update time to land before the label is checked.
        server.answerNoData();
        LocalBroadcastManager.getInstance(a).sendBroadcast(
                new Intent(BookshelfHelper.ACTION_BOOKSHELF_CHANGED).putExtra("id", "b1001"));
        final long delivered = System.currentTimeMillis() + 500;
        await(() -> server.noDataAnswers > 0 && System.currentTimeMillis() > delivered);
        assertEquals("加入书架", text(a, R.id.tv_bookshelf));
    }

    @Test
    public void failedLoadRetries() throws Exception {
        // With the server stopped, the first load fails and shows the retry view; after a restart,
        // a tap on that view reloads the detail and brings back the bottom bar.
        server.stop();
        final BookDetailActivity a = open("b1001");
        await(() -> a.findViewById(R.id.tv_load_failed).getVisibility() == View.VISIBLE);
        server.start();
        a.findViewById(R.id.tv_load_failed).performClick();
        await(() -> a.findViewById(R.id.tv_book_name) != null);
        assertEquals(View.VISIBLE, a.bottomContainer.getVisibility());
    }

    @Test
    public void buyingMarksTheBookBoughtOnlyWhenPaid() {
        final BookDetailActivity a = opened("b1001");
        // A second screen for the same book checks that a purchase reaches other open screens.
        final BookDetailActivity other = opened("b1001");
        final View buy = a.findViewById(R.id.tv_buy);
        assertEquals("购买 ¥29.90", text(a, R.id.tv_buy));
        buy.performClick();
        // A bought broadcast for another book, b1003, must not hide this book's buy button, and
        // neither may a click without a paid answer.
        LocalBroadcastManager.getInstance(a).sendBroadcast(
                new Intent(ReceiveStateSuperActivity.ACTION_BOOK_BOUGHT).putExtra("id", "b1003"));
        // Idling the main looper delivers the broadcast before the visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, buy.getVisibility());

        Billing.setAnswerPaid(true);
        buy.performClick();
        // Reset at once so that later clicks and tests get unpaid answers again; the button is
        // already gone, so the paid result was handled within the click.
        Billing.setAnswerPaid(false);
        assertEquals(View.GONE, buy.getVisibility());
        // The other screen updates asynchronously, so the test waits for it.
        await(() -> other.findViewById(R.id.tv_buy).getVisibility() == View.GONE);
    }
}
