/*
 * Stand-in for the maker's list library: a divider line below each row, starting at a left margin.
 */
package com.zjrb.core.ui.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zjrb.core.utils.DisplayUtils;

/**
 * Reserves and paints a band under each row but the adapter's last unless drawLast, from the left
 * margin to the width, less that margin when rightMargin is set.
 */
public class ListSpaceDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int margin;
    private final boolean drawLast;
    private final boolean rightMargin;

    public ListSpaceDivider(double heightDp, int colorRes, float leftMarginDp, boolean drawLast, boolean rightMargin) {
        paint.setColor(DisplayUtils.getContext().getResources().getColor(colorRes));
        height = Math.max(1, DisplayUtils.dp2px((float) heightDp));
        margin = DisplayUtils.dp2px(leftMarginDp);
        this.drawLast = drawLast;
        this.rightMargin = rightMargin;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        return drawLast || parent.getChildAdapterPosition(child) < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int right = parent.getWidth() - (rightMargin ? margin : 0);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                c.drawRect(margin, child.getBottom(), right, child.getBottom() + height, paint);
            }
        }
    }
}
