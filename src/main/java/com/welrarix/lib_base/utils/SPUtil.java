/*
 * Every call opens the named preferences file in private mode; writes go through apply(), so they
 * reach disk in the background while a read right after already sees the new value.
 */
package com.welrarix.lib_base.utils;

import android.content.Context;

/**
 * SharedPreferences with an explicit file name: (context, file, key, ...).
 */
public class SPUtil {

    /**
     * def comes back when the key is missing.
     */
    public static String getString(Context context, String file, String key, String def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
    }

    public static boolean getBoolean(Context context, String file, String key, boolean def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, def);
    }

    public static void save(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String file, String key) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
