/*
 * Colours this top bar and the window's status bar together from one banner colour and a scroll
 * offset, choosing the text colour and status bar mode from the blend's luminance.
 */
package com.bravanix.widget.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import cn.com.jalvimex.biz.core.utils.ActivityUtils;
import cn.daily.android.statusbar.StatusBarHelper;

/**
 * The home top bar: takes the banner's colour, turning white as the banner scrolls away; the status bar follows.
 */
public class HarvestMainHeader extends TextView {

    public HarvestMainHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void syncColor(int color, float offset) {
        // Offset 0 keeps the banner colour, 1 gives pure white, and 0.5 mixes the two evenly.
        int barColor = ColorUtils.blendARGB(color, Color.WHITE, offset);
        // Above 0.5 the bar counts as light: it gets black text and StatusBarHelper's dark mode.
        boolean light = ColorUtils.calculateLuminance(barColor) > 0.5;
        setBackgroundColor(barColor);
        setTextColor(light ? Color.BLACK : Color.WHITE);
        Activity activity = ActivityUtils.findActivity(getContext());
        activity.getWindow().setStatusBarColor(barColor);
        if (light) {
            StatusBarHelper.getInstance().setDarkMode(activity);
        } else {
            StatusBarHelper.getInstance().setLightMode(activity);
        }
    }
}
