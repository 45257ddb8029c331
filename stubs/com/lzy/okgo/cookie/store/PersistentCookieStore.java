// Stand-in for OkGo 2.x (com.lzy.net:okgo): a cookie store kept in SharedPreferences, so cookies
// survive a restart until they expire.
package com.lzy.okgo.cookie.store;

import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieStore {
    private final SharedPreferences prefs;

    /** Needs OkGo.init to have run. */
    public PersistentCookieStore() {
        prefs = OkGo.getContext().getSharedPreferences("okgo_cookie", 0);
    }

    private static String key(Cookie c) {
        return c.name() + "@" + c.domain() + c.path();
    }

    @Override
    public synchronized void saveCookies(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) {
            if (c.expiresAt() < System.currentTimeMillis()) {
                editor.remove(key(c));
            } else {
                editor.putString(key(c), url.toString() + "\n" + c);
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String[] saved = String.valueOf(e.getValue()).split("\n", 2);
            HttpUrl from = HttpUrl.parse(saved[0]);
            Cookie c = from == null || saved.length < 2 ? null : Cookie.parse(from, saved[1]);
            if (c != null && c.expiresAt() >= System.currentTimeMillis() && c.matches(url)) {
                result.add(c);
            }
        }
        return result;
    }
}
