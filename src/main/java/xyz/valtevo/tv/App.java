/*
 * Sets up process-wide state at startup. It keeps the application context in a static field for
 * getContext, initializes MMKV storage, and sends uncaught exceptions from any thread to the crash
 * screen.
 */
package xyz.valtevo.tv;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.io.PrintWriter;
import java.io.StringWriter;

import xyz.valtevo.tv.ui.activity.CrashActivity;

public class App extends Application {
    private static final String TAG = "App";

    /**
     * Null until onCreate runs, so getContext returns null before then.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        MMKV.initialize(this);
        // Any uncaught exception opens the crash screen with its stack trace. The process is left
        // running.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            StringWriter writer = new StringWriter();
            // The trace is rendered to text because the crash screen takes a string.
            throwable.printStackTrace(new PrintWriter(writer));
            Log.e(TAG, "uncaught exception in " + thread.getName(), throwable);
            CrashActivity.actionStart(writer.toString());
        });
    }
}
