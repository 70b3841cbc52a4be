/*
 * Stand-in for the maker's analytics library: an event is logged, nothing more.
 */
package cn.daily.news.analytics;

import android.content.Context;
import android.util.Log;

public class Analytics {
    private final String event;

    private Analytics(String event) {
        this.event = event;
    }

    public static Builder create(Context context, String eventId, String page, boolean pageEvent) {
        return new Builder(eventId + " " + page);
    }

    public static void setUser(String id, String name) {
        Log.i("Analytics", "user " + id + " " + name);
    }

    public void send() {
        Log.i("Analytics", event);
    }

    public static class Builder {
        private String event;

        Builder(String event) {
            this.event = event;
        }

        public Builder setName(String name) {
            event += " " + name;
            return this;
        }

        public Analytics build() {
            return new Analytics(event);
        }
    }
}
