/*
 * Sends the title and the link as plain text to the system chooser. It starts the chooser from the
 * context that DisplayUtils holds.
 */
package cn.com.jalvimex.biz.core.share;

import android.content.Context;
import android.content.Intent;

import com.zjrb.core.utils.DisplayUtils;

/** Shares through the system share sheet: the title and the link. */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void share(UmengShareBean bean) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, bean.getTitle())
                .putExtra(Intent.EXTRA_TEXT, bean.getTitle() + " " + bean.getTargetUrl());
        Context context = DisplayUtils.getContext();
        // That context need not be an activity, so FLAG_ACTIVITY_NEW_TASK is added to let it start
        // the chooser.
        context.startActivity(Intent.createChooser(send, bean.getTitle()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
