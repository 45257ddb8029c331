package com.bridavan.fishregiment.utils;

import android.content.Context;

/**
 * Remembers whether the app has been through its first start (protocol dialog and guide).
 */
public class StartupUtils {

    private static final String FILE = "startup";
    private static final String KEY = "first_start_up";

    public static boolean isFirstStartUp(Context context) {
        // Defaults to true, so a fresh install or cleared data counts as a first start.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(KEY, true);
    }

    public static void setFirstStartUp(Context context) {
        // apply() writes in the background, but reads in this process return false at once.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(KEY, false).apply();
    }
}
