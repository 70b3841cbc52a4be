/*
 * Stand-in for the maker's status-bar library: sets the window's status-bar icon mode.
 */
package cn.daily.android.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarHelper {
    private static final StatusBarHelper INSTANCE = new StatusBarHelper();

    public static StatusBarHelper getInstance() {
        return INSTANCE;
    }

    /** Dark icons, for a light status bar. */
    public void setDarkMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /** Light icons, for a dark or coloured status bar. */
    public void setLightMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    public void applyDefault(Activity activity) {
        setDarkMode(activity);
    }

    private void setLightStatusBar(Activity activity, boolean light) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
