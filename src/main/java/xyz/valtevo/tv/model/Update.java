package xyz.valtevo.tv.model;

/**
 * A newer app version offered by update/check. The X5 urls are builds for 32- and 64-bit ARM.
 */
public class Update {
    private long versionCode;

    private String versionName;

    private String url;

    private String urlX5Armeabi;

    private String urlX5Arm64v8a;

    public long getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlX5Armeabi() {
        return urlX5Armeabi;
    }

    public String getUrlX5Arm64v8a() {
        return urlX5Arm64v8a;
    }
}
