/*
 * Saves a string setting by passing the key and value to SPUtil.save, always under the single
 * app_settings file name.
 */
package com.bridavan.fishregiment.utils;

import android.content.Context;

import com.welrarix.lib_base.utils.SPUtil;

/**
 * App-wide settings kept in one preferences file.
 */
public class SharedPreferencedUtils {

    private static final String FILE = "app_settings";

    public static void setString(Context context, String key, String value) {
        SPUtil.save(context, FILE, key, value);
    }
}
