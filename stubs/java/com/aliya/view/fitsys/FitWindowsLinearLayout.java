/*
 * Stand-in for the maker's view library: a LinearLayout that keeps its content clear of the
 * system bars.
 */
package com.aliya.view.fitsys;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FitWindowsLinearLayout extends LinearLayout {

    public FitWindowsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitsSystemWindows(true);
    }
}
