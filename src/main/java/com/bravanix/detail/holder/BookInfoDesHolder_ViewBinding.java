/*
 * Connects each BookInfoDesHolder field to its view under the given root, matching by id and
 * checking the type, and clears those fields again on unbind. The constructor must run before
 * unbind. Unbind drops the target reference, so calling it a second time throws
 * IllegalStateException.
 */
package com.bravanix.detail.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravanix.detail.R;
import com.bravanix.detail.widget.CollapsedTextView;

public class BookInfoDesHolder_ViewBinding implements Unbinder {
  private BookInfoDesHolder target;

  @UiThread
  public BookInfoDesHolder_ViewBinding(BookInfoDesHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing or the view is
    // of another type, so a layout change shows up as soon as the holder is built.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", CollapsedTextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
    target.rlAuthor = Utils.findRequiredViewAsType(source, R.id.rl_author, "field 'rlAuthor'", RelativeLayout.class);
    target.rlChapter = Utils.findRequiredViewAsType(source, R.id.rl_chapter, "field 'rlChapter'", RelativeLayout.class);
    target.rlPublisher = Utils.findRequiredViewAsType(source, R.id.rl_publisher, "field 'rlPublisher'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookInfoDesHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails at once
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
    target.tvPublisher = null;
    target.tvAuthor = null;
    target.tvChapter = null;
    target.rlAuthor = null;
    target.rlChapter = null;
    target.rlPublisher = null;
  }
}
