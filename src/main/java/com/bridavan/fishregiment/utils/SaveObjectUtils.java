package com.bridavan.fishregiment.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps objects as JSON in one SharedPreferences file (e.g. the logged-in user under
 * "user_info_key" / "user_info").
 */
public class SaveObjectUtils {

    private static final Gson gson = new Gson();
    private final SharedPreferences sp;

    public SaveObjectUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void setObject(String key, Object object) {
        // Putting a null string removes the key, so getObject() then returns null.
        sp.edit().putString(key, object == null ? null : gson.toJson(object)).apply();
    }

    /**
     * Returns null when nothing is stored under key or the stored text no longer parses.
     */
    public <T> T getObject(String key, Class<T> cls) {
        String json = sp.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
