/*
 * Initializes DisplayUtils with the application at startup, so the rest of the module can reach a
 * Context without holding an activity. It also keeps the most recently resumed activity in a
 * static field, which LoginHelper reads when it checks whether a platform is installed.
 */
package cn.com.jalvimex.biz.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zjrb.core.utils.DisplayUtils;

/**
 * Gives the stand-ins their context and keeps the activity the user sees.
 */
public class DailyApplication extends Application {
    /**
     * Written only by the lifecycle callbacks below; null before the first resume and after that
     * activity is destroyed.
     */
    private static Activity resumedActivity;

    public static Activity getResumedActivity() {
        return resumedActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayUtils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clearing only when the destroyed activity is the stored one keeps a newer
                // resumed activity from being wiped.
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }
        });
    }
}
