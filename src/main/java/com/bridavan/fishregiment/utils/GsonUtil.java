package com.bridavan.fishregiment.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the JSON text of a response's data into beans. Bad JSON throws Gson's
 * JsonSyntaxException; callers that expect it catch it.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * Returns null for empty input.
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Also returns null for the JSON text "null".
        return gson.fromJson(json, cls);
    }

    /**
     * Parses a JSON array into beans of cls (not maps). Never null: empty or "null" input gives an
     * empty list, because callers call size() unchecked.
     */
    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        List<T> list = null;
        if (!TextUtils.isEmpty(json)) {
            // getParameterized builds the type List<cls>, so elements come out as cls. A raw List
            // type would give Gson's own map objects instead.
            list = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        }
        // fromJson returns null for the text "null", so that case is replaced by an empty list.
        return list == null ? new ArrayList<T>() : list;
    }
}
