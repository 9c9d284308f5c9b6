/*
 * A thin wrapper over one private SharedPreferences file. Each getter reads with a default, and
 * each writer opens an editor and applies it. Because apply updates the in-memory copy at once, a
 * read right after a put already sees the new value.
 */
package com.zenratra.antiaddiction.d;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The anti-addiction SDK's cache (RequestHelper.cacheUtils): the service's last answers and the
 * app's own flags ("isAgree"), kept in SharedPreferences across launches.
 */
public class CacheUtils {
    private static final String PREFS = "yf_antiaddiction";
    private final SharedPreferences prefs;

    public CacheUtils(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** @return the value, or null when unset */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * All keys go through one editor and one apply, so they vanish together; with no keys an empty
     * edit is applied.
     */
    public void remove(String... keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
