// Stand-in for com.drake.engine.utils.ScreenUtils of the Engine library
// (com.github.liangjingkanji:Engine), which no registry serves. Only isLandscape() is used.
package com.drake.engine.utils;

import android.app.Application;
import android.content.res.Configuration;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static boolean isLandscape() {
        return application().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    // Found through ActivityThread because the library takes no Context here.
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no current application", e);
        }
    }
}
