/*
 * Keeps at most one progress dialog in a shared instance. show closes any open dialog and then
 * opens one over the resumed activity, dismiss closes it, and finish closes it and toasts a result
 * text.
 */
package cn.com.jalvimex.biz.core.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import cn.com.jalvimex.biz.core.DailyApplication;
import cn.com.jalvimex.biz.core.common.toast.ToastUtils;

import com.zjrb.core.utils.DisplayUtils;

/**
 * A progress dialog with a text over the activity the user sees.
 */
public class LoadingIndicator {
    private static final LoadingIndicator INSTANCE = new LoadingIndicator();
    private ProgressDialog dialog;

    public static LoadingIndicator getInstance() {
        return INSTANCE;
    }

    public void show(String text) {
        // The old dialog is closed first so two never stack. With no resumed activity, nothing is
        // shown.
        dismiss();
        Activity activity = DailyApplication.getResumedActivity();
        if (activity != null) {
            dialog = ProgressDialog.show(activity, null, text, true, true);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** Ends the indicator with a result text. */
    public void finish(boolean success, String text) {
        dismiss();
        ToastUtils.show(DisplayUtils.getContext(), text);
    }
}
