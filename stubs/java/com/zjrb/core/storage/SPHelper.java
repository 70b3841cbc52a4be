/*
 * Stand-in for the maker's SharedPreferences helper: named stores, chained puts and typed reads.
 */
package com.zjrb.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.zjrb.core.utils.DisplayUtils;

public class SPHelper {
    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private SPHelper(String name) {
        preferences = DisplayUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPHelper getDefault() {
        return of("sp_default");
    }

    public static SPHelper of(String name) {
        return new SPHelper(name);
    }

    public SPHelper put(String key, Object value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        return this;
    }

    public boolean commit() {
        boolean done = editor == null || editor.commit();
        editor = null;
        return done;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, T defaultValue) {
        Object value = preferences.getAll().get(key);
        return value == null ? defaultValue : (T) value;
    }
}
