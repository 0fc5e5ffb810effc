package xyz.valtevo.tv.utils;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the server's cookies in the "cookie" MMKV store, so a login session outlives an app
 * restart. Each cookie is stored as its Set-Cookie text under "name|domain|path"; a newer cookie
 * with the same key replaces the old one, and an expired one (max-age=0 included) is dropped.
 */
public class PersistentCookieJar implements CookieJar {
    private static final String ID = "cookie";

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        MMKV mmkv = MMKVUtils.createMMKVWithId(ID);
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies) {
            String key = cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
            if (cookie.expiresAt() <= now) {
                mmkv.removeValueForKey(key);
            } else {
                mmkv.putString(key, cookie.toString());
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        MMKV mmkv = MMKVUtils.createMMKVWithId(ID);
        long now = System.currentTimeMillis();
        List<Cookie> result = new ArrayList<>();
        for (String key : mmkv.allKeys()) {
            Cookie cookie = parse(key, mmkv.getString(key, null));
            if (cookie == null || cookie.expiresAt() <= now) {
                mmkv.removeValueForKey(key);
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /**
     * Rebuilds a cookie against a URL made from the domain and path of its key; a host-only
     * cookie's text names no domain and takes the URL's host.
     */
    private static Cookie parse(String key, String value) {
        // Cookie names hold no '/', domains no '|', and paths start with '/'.
        int pathStart = key.indexOf("|/");
        if (value == null || pathStart < 0) {
            return null;
        }
        String domain = key.substring(key.lastIndexOf('|', pathStart - 1) + 1, pathStart);
        try {
            HttpUrl url = new HttpUrl.Builder()
                    .scheme("http")
                    .host(domain)
                    .encodedPath(key.substring(pathStart + 1))
                    .build();
            return Cookie.parse(url, value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
