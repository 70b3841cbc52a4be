/*
 * Follows the author row from a book detail screen into AuthorDetailActivity and checks its list:
 * a header row with the author and book count, one row per book, and a tap on a book that opens
 * its detail link.
 */
package com.bravanix.detail.activity;

import static com.bravanix.testing.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.detail.R;
import com.bravanix.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthorDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Reads a TextView inside the recycler's child at that index, which is the laid-out row rather
     * than an adapter position.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void authorRowOpensTheAuthorAndItsBooks() {
        final Activity book = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent().putExtra("id", "b1001")).setup().get();
        await(() -> book.findViewById(R.id.rl_author) != null);
        book.findViewById(R.id.rl_author).performClick();
        Intent route = shadowOf(book).getNextStartedActivity();
        // Robolectric only records the started intent, so the test builds AuthorDetailActivity
        // from it.
        final Activity author = Robolectric.buildActivity(AuthorDetailActivity.class, route).setup().get();
        final ViewGroup content = author.findViewById(android.R.id.content);
        // Waits until the content's first child is the list and it has three rows, the header plus
        // two books.
        await(() -> content.getChildAt(0) instanceof RecyclerView && ((ViewGroup) content.getChildAt(0)).getChildCount() == 3);
        RecyclerView list = (RecyclerView) content.getChildAt(0);
        assertEquals("林远", text(list, 0, R.id.tv_title));
        assertEquals("共2本书", text(list, 0, R.id.tv_count));
        assertEquals("山河旧梦", text(list, 1, R.id.tv_book_name));
        assertEquals("星河之下", text(list, 2, R.id.tv_book_name));

        list.getChildAt(2).performClick();
        assertEquals("https://app.bravanix.local/book/detail?id=b1003",
                shadowOf(author).getNextStartedActivity().getDataString());
    }
}
