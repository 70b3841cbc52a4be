/*
 * Builds an ACTION_VIEW intent, either for a full URL or for a path on the nav_host string, and
 * limits it to this app's package. It starts the intent only when some activity resolves it. Each
 * call to with gives a fresh builder, so extras set on one navigation do not carry into the next.
 */
package cn.com.jalvimex.biz.core.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.R;

/**
 * Opens the app's own page whose intent filter matches a link; paths are on the app's own host.
 * A link that no page matches ends quietly.
 */
public class Nav {
    private final Context context;
    private Bundle extras;

    private Nav(Context context) {
        this.context = context;
    }

    public static Nav with(Context context) {
        return new Nav(context);
    }

    public Nav setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public void to(String url) {
        start(url, -1);
    }

    public void toPath(String path) {
        start(pathUrl(path), -1);
    }

    public void toPathForResult(String path, int requestCode) {
        start(pathUrl(path), requestCode);
    }

    private String pathUrl(String path) {
        return "https://" + context.getString(R.string.nav_host) + path;
    }

    private void start(String url, int requestCode) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return;
        }
        // A non-activity context has no task to join, so it needs FLAG_ACTIVITY_NEW_TASK, and any
        // request code is then ignored. A negative code means no result is wanted.
        if (!(context instanceof Activity)) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
