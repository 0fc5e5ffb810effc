/*
 * Checks the version check run when MainActivity starts, and the AppUpdateDialog reached through
 * the settings dialog. openUpdateDialog() clicks the setting button and waits for the preference
 * fragment inside ChannelSettingDialog. It then clicks app_update and flushes the pending
 * transaction so the dialog can be found by tag. Whether an update is offered depends on the
 * installed version code compared with the server's; the second test raises the installed code to
 * 34 through the package manager shadow.
 */
package xyz.valtevo.tv.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.R;
import xyz.valtevo.tv.ui.activity.MainActivity;

/** Job 10: the update check at start and the update dialog with its download button. */
public class AppUpdateDialogTest extends AppTest {

    @Test
    public void newerVersionIsToldAndDownloadOpensBrowser() {
        MainActivity activity = startMain().get();
        // The check at start reports the server's version name in a toast.
        waitFor(() -> ShadowToast.showedToast("发现新版本: 2.0.4，请打开设置更新"));

        AppUpdateDialog update = openUpdateDialog(activity);
        // The dialog's own check reports the server's version code, 34.
        waitFor(() -> "发现新版本: 34".equals(latestToast()));
        update.requireView().findViewById(R.id.btn_download).performClick();
        assertEquals("正在跳转浏览器下载页面", latestToast());
        Intent browser = nextStartedActivity(activity);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Download opens an ACTION_VIEW intent at the server's apk address.
        assertEquals(server.baseUrl() + "download/tv-2.0.4.apk", browser.getDataString());
    }

    @Test
    public void latestVersionIsToldAndDownloadDoesNothing() {
        Context app = RuntimeEnvironment.getApplication();
        // Version code 34 equals the server's, so neither the check at start nor the dialog offers
        // an update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(34);
        MainActivity activity = startMain().get();

        AppUpdateDialog update = openUpdateDialog(activity);
        waitFor(() -> "已是最新版本".equals(latestToast()));
        assertFalse(ShadowToast.showedToast("发现新版本: 2.0.4，请打开设置更新"));
        update.requireView().findViewById(R.id.btn_download).performClick();
        // No activity is started, and the dialog stays added.
        assertNull(nextStartedActivity(activity));
        assertTrue(update.isAdded());
    }

    private static AppUpdateDialog openUpdateDialog(MainActivity activity) {
        activity.findViewById(R.id.btn_setting).performClick();
        waitFor(() -> {
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("ChannelSettingDialog");
            return dialog != null && dialog.getView() != null
                    && dialog.getChildFragmentManager().findFragmentById(R.id.fragment) != null;
        });
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentByTag("ChannelSettingDialog").getChildFragmentManager().findFragmentById(R.id.fragment);
        settings.findPreference("app_update").performClick();
        // Runs the pending show() so that findFragmentByTag returns the dialog.
        settings.getChildFragmentManager().executePendingTransactions();
        return (AppUpdateDialog) settings.getChildFragmentManager().findFragmentByTag("AppUpdateDialog");
    }
}
