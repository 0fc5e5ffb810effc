package xyz.valtevo.tv.utils;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

public final class WebViewUtils {
    public static final WebViewUtils INSTANCE = new WebViewUtils();

    private WebViewUtils() {
    }

    /**
     * Major version of the installed WebView, e.g. 120 for "120.0.6099.210"; 0 when there is no
     * WebView package or its version name does not start with a number.
     */
    public int getWebViewVersionNumber() {
        PackageInfo packageInfo;
        try {
            packageInfo = WebView.getCurrentWebViewPackage();
        } catch (RuntimeException e) {
            return 0;
        }
        if (packageInfo == null || packageInfo.versionName == null) {
            return 0;
        }
        String versionName = packageInfo.versionName.trim();
        int end = 0;
        while (end < versionName.length() && versionName.charAt(end) >= '0' && versionName.charAt(end) <= '9') {
            end++;
        }
        // At most 9 digits, so the value fits in an int.
        if (end == 0 || end > 9) {
            return 0;
        }
        return Integer.parseInt(versionName.substring(0, end));
    }
}
