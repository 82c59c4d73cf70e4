/*
 * Wraps one private preferences file named user_session: strings and string sets are read and
 * written by key, each write goes through apply, and putAll batches many strings into a single
 * apply.
 */
package com.pritanix.zjdl.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences store of the user session. Unset strings read as "".
 */
public class PrefsStore {
    private static final String PREFS_NAME = "user_session";

    private final SharedPreferences prefs;

    public PrefsStore(Context context) {
        // The application context is used so a store built from an Activity does not keep that
        // Activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Returns a copy, or null when unset. The set SharedPreferences hands out must not be changed,
     * and putting the same set back would compare equal and not be written.
     */
    public Set<String> getStringSet(String key) {
        Set<String> values = prefs.getStringSet(key, null);
        return values != null ? new HashSet<>(values) : null;
    }

    public void putStringSet(String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
    }

    /**
     * Writes all entries with one editor.
     */
    public void putAll(Map<String, String> datas) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> entry : datas.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // One apply covers every entry; an empty map writes nothing.
        editor.apply();
    }
}
