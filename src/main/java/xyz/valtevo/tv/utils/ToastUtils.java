/*
 * Shows toasts through one shared Toast field built from the application context, so each message
 * replaces the previous one.
 */
package xyz.valtevo.tv.utils;

import android.widget.Toast;

import xyz.valtevo.tv.App;

public class ToastUtils {
    private static Toast toast;

    public static void showToast(String content, int duration) {
        if (toast == null) {
            toast = Toast.makeText(App.getContext(), content, duration);
        } else {
            // Cancels the visible toast so it disappears at once instead of staying on screen
            // under the new one.
            toast.cancel();
            toast = Toast.makeText(App.getContext(), content, duration);
            toast.setText(content);
            toast.setDuration(duration);
        }
        toast.show();
    }

    public static void showToast(String content) {
        showToast(content, Toast.LENGTH_SHORT);
    }
}
