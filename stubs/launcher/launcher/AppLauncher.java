/*
 * Stands in for a device: starts the stand-in API server with the sample data, then the app's launcher
 * page (or the page of the route given as the argument) under Robolectric, and prints the texts the first
 * screen shows, top to bottom (one line per row). The README gives the Maven command.
 */
package launcher;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;
import cn.com.jalvimex.biz.core.R;

import java.net.URI;
import java.time.Duration;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * main passes the route through a system property, runs Screen with JUnit and exits 0 only if it
 * passed. show resolves the intent within the app's own package, idles the main looper in 20 ms
 * steps until the spinner is gone, then keys each visible non-empty text by its top pixel in a
 * TreeMap, so rows sort top down and texts sharing a top join with two spaces.
 */
public class AppLauncher {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) {
            System.setProperty("launcher.route", args[0]);
        }
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp")
    public static class Screen {

        @Test
        public void show() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            ApiServer server = ApiServer.start("stubs/data/sample.json",
                    URI.create(app.getString(R.string.api_base_url)).getPort());
            try {
                String route = System.getProperty("launcher.route");
                Intent intent = route == null
                        ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        : new Intent(Intent.ACTION_VIEW, Uri.parse(route));
                ResolveInfo page = app.getPackageManager().resolveActivity(intent.setPackage(app.getPackageName()), 0);
                if (page == null) {
                    System.out.println("No page for " + route);
                    return;
                }
                Class<? extends Activity> type = Class.forName(page.activityInfo.name).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Until its requests have answered: at least 1 s, and no spinner shown (10 s at most).
                long start = System.currentTimeMillis();
                for (long now = start; now - start < 1000 || loading(activity.getWindow().getDecorView())
                        && now - start < 10000; now = System.currentTimeMillis()) {
                    Thread.sleep(10);
                    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
                }
                TreeMap<Integer, String> rows = new TreeMap<>();
                collect(activity.getWindow().getDecorView(), rows);
                System.out.println("== " + page.activityInfo.name + (route == null ? "" : " " + route));
                System.out.println(String.join("\n", rows.values()));
            } finally {
                server.stop();
            }
        }

        private static boolean loading(View root) {
            View spinner = root.findViewById(R.id.pb_loading);
            return spinner != null && spinner.isShown();
        }

        private static void collect(View view, TreeMap<Integer, String> rows) {
            Rect rect = new Rect();
            if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(rect)) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                rows.merge(rect.top, ((TextView) view).getText().toString(), (a, b) -> a + "  " + b);
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), rows);
                }
            }
        }
    }
}
