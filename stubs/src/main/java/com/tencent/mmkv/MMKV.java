/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv), whose libmmkv.so cannot load on a JVM. Only the
 * members this project calls are here. Each store id keeps its values in memory and in a
 * java.util.Properties file under the root dir (files dir + "/mmkv"), rewritten on every change
 * and read when the id is first opened after initialize(). A value is kept as "type|expireAt|text";
 * expireAt is in epoch milliseconds, 0 never expires, and a value past it reads as absent. The
 * mode and the crypt key are accepted and not used: the files are plain text.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";

    private static String rootDir;

    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;

    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    /**
     * Sets the root dir and forgets the stores opened before, so that a new app (a new files dir)
     * starts from its own files.
     */
    public static synchronized String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        new File(rootDir).mkdirs();
        instances.clear();
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID, 0, null);
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID(DEFAULT_ID, mode, cryptKey);
    }

    public static synchronized MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV mmkv = instances.get(mmapID);
        if (mmkv == null) {
            String name;
            try {
                name = URLEncoder.encode(mmapID, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            mmkv = new MMKV(new File(rootDir, name + ".properties"));
            instances.put(mmapID, mmkv);
        }
        return mmkv;
    }

    public synchronized String getString(String key, String defaultValue) {
        String text = read(key);
        return text != null ? text : defaultValue;
    }

    public MMKV putString(String key, String value) {
        return putString(key, value, 0);
    }

    /**
     * A null value removes the key.
     */
    public synchronized MMKV putString(String key, String value, int expireDurationInSecond) {
        if (value == null) {
            removeValueForKey(key);
            return this;
        }
        return write(key, "S", value, expireDurationInSecond);
    }

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        String text = read(key);
        return text != null ? Boolean.parseBoolean(text) : defaultValue;
    }

    public MMKV putBoolean(String key, boolean value) {
        return putBoolean(key, value, 0);
    }

    public synchronized MMKV putBoolean(String key, boolean value, int expireDurationInSecond) {
        return write(key, "B", String.valueOf(value), expireDurationInSecond);
    }

    public synchronized int getInt(String key, int defaultValue) {
        String text = read(key);
        try {
            return text != null ? Integer.parseInt(text) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized MMKV putInt(String key, int value) {
        return write(key, "I", String.valueOf(value), 0);
    }

    public synchronized long getLong(String key, long defaultValue) {
        String text = read(key);
        try {
            return text != null ? Long.parseLong(text) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized MMKV putLong(String key, long value) {
        return write(key, "L", String.valueOf(value), 0);
    }

    public synchronized float getFloat(String key, float defaultValue) {
        String text = read(key);
        try {
            return text != null ? Float.parseFloat(text) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized MMKV putFloat(String key, float value) {
        return write(key, "F", String.valueOf(value), 0);
    }

    /**
     * Keys whose values have not expired.
     */
    public synchronized String[] allKeys() {
        List<String> keys = new ArrayList<>();
        for (String key : values.stringPropertyNames()) {
            if (read(key) != null) {
                keys.add(key);
            }
        }
        return keys.toArray(new String[0]);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public synchronized MMKV clear() {
        clearAll();
        return this;
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    /**
     * The value's text, or null when the key is absent or its value has expired (an expired value
     * is dropped).
     */
    private String read(String key) {
        String stored = values.getProperty(key);
        if (stored == null) {
            return null;
        }
        String[] parts = stored.split("\\|", 3);
        if (parts.length < 3) {
            return null;
        }
        long expireAt = Long.parseLong(parts[1]);
        if (expireAt != 0 && expireAt <= System.currentTimeMillis()) {
            values.remove(key);
            save();
            return null;
        }
        return parts[2];
    }

    private MMKV write(String key, String type, String text, int expireDurationInSecond) {
        long expireAt = expireDurationInSecond > 0
                ? System.currentTimeMillis() + expireDurationInSecond * 1000L
                : 0;
        values.setProperty(key, type + "|" + expireAt + "|" + text);
        save();
        return this;
    }

    /**
     * Writes a temporary file and renames it over the store, so a reader never sees half a file.
     */
    private void save() {
        File parent = file.getParentFile();
        parent.mkdirs();
        File tmp = new File(parent, file.getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) {
            throw new IllegalStateException("cannot replace " + file);
        }
    }
}
