/*
 * Stand-in for the maker's analytics library's user tracker: the login is logged, nothing more.
 */
package cn.daily.news.analytics;

import android.util.Log;

public class UserTracker {

    public static void onLogin(String accountId) {
        Log.i("Analytics", "login " + accountId);
    }
}
