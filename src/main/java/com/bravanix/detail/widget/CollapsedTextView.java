/*
 * A text view capped at three lines until it is tapped; the tap lifts the cap for good, because
 * nothing sets it back.
 */
package com.bravanix.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** Shows a few lines; a tap shows all. */
public class CollapsedTextView extends TextView {

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(3);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.MAX_VALUE serves as no line limit.
                setMaxLines(Integer.MAX_VALUE);
            }
        });
    }
}
