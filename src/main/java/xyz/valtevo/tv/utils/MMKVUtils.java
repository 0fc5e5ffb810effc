/*
 * Static helpers over MMKV key-value storage. Every typed getter and setter reopens the default
 * store through createMMKV, while createMMKVWithId opens a separate named store. Both use the same
 * crypt key.
 */
package xyz.valtevo.tv.utils;

import com.tencent.mmkv.MMKV;

public class MMKVUtils {
    private static final String CRYPT_KEY = "YOUR_CRYPT_KEY";

    public static MMKV createMMKV() {
        return MMKV.defaultMMKV(0, CRYPT_KEY);
    }

    public static MMKV createMMKVWithId(String id) {
        return MMKV.mmkvWithID(id, 0, CRYPT_KEY);
    }

    /**
     * Passes 0 as the expiry argument. Only string and boolean writes have an expiry overload;
     * long and float writes never take one.
     */
    public static void putString(String key, String data) {
        putString(key, data, 0);
    }

    public static void putString(String key, String data, int expireEpochInSeconds) {
        MMKVUtils.createMMKV().putString(key, data, expireEpochInSeconds);
    }

    public static String getString(String key, String defaultValue) {
        return MMKVUtils.createMMKV().getString(key, defaultValue);
    }

    public static void putBoolean(String key, Boolean data) {
        putBoolean(key, data, 0);
    }

    public static void putBoolean(String key, Boolean data, int expireEpochInSeconds) {
        MMKVUtils.createMMKV().putBoolean(key, data, expireEpochInSeconds);
    }

    /**
     * Boxes the primitive that MMKV returns, so the result is never null.
     */
    public static Boolean getBoolean(String key, boolean defaultValue) {
        return MMKVUtils.createMMKV().getBoolean(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return MMKVUtils.createMMKV().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        MMKVUtils.createMMKV().putLong(key, value);
    }

    public static float getFloat(String key, float defaultValue) {
        return MMKVUtils.createMMKV().getFloat(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        MMKVUtils.createMMKV().putFloat(key, value);
    }
}
