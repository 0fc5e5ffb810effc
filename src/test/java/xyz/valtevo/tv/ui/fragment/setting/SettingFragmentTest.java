package xyz.valtevo.tv.ui.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.R;
import xyz.valtevo.tv.ui.activity.MainActivity;
import xyz.valtevo.tv.ui.activity.SplashActivity;
import xyz.valtevo.tv.ui.dialog.ChannelSettingDialog;
import xyz.valtevo.tv.utils.MMKVUtils;
import xyz.valtevo.tv.utils.UserUtils;

/** Job 9: the settings dialog, its about rows and the settings kept in MMKV. */
public class SettingFragmentTest extends AppTest {

    @Test
    public void menuKeyOpensSettingsKeptInMmkv() {
        MMKVUtils.putBoolean("channel_single", true);
        MainActivity activity = startMain().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        SettingFragment settings = settings(activity);
        assertEquals(List.of("Android版本", "WebView版本", "X5内核版本"), aboutLabels(activity));
        assertTrue(settings.<SwitchPreferenceCompat>findPreference("channel_single").isChecked());

        SwitchPreferenceCompat reverse = settings.findPreference("reverse_direction");
        reverse.performClick();
        assertTrue(reverse.isChecked());
        assertTrue(MMKVUtils.getBoolean("reverse_direction", false));
    }

    /** Each switch the app reads is listed and shows, while unset, the default the app reads it with. */
    @Test
    public void switchesShowTheDefaultsTheAppReads() {
        SettingFragment settings = settings(openBySettingButton());
        String[] on = {"tv_mode", "slide_switch_channel", "slide_switch_source"};
        String[] off = {"reverse_direction", "channel_single", "portrait_mode", "scale_webview"};
        for (String key : on) {
            assertTrue(key, settings.<SwitchPreferenceCompat>findPreference(key).isChecked());
        }
        for (String key : off) {
            assertFalse(key, settings.<SwitchPreferenceCompat>findPreference(key).isChecked());
        }
        for (String key : new String[] {"refresh_channel", "app_update", "activate_vip", "custom_channel"}) {
            assertNotNull(key, settings.findPreference(key));
        }
    }

    @Test
    public void aboutRowsNameTheLoggedInUser() {
        login();
        MainActivity activity = openBySettingButton();
        settings(activity);
        waitFor(() -> aboutLabels(activity).size() == 5);
        RecyclerView about = dialog(activity).requireView().findViewById(R.id.rv_about);
        assertEquals("用户ID", text(about, 3, R.id.tv_label));
        assertEquals("u1001", text(about, 3, R.id.tv_value));
        assertEquals("到期时间", text(about, 4, R.id.tv_label));
        assertEquals("未开通", text(about, 4, R.id.tv_value));
    }

    @Test
    public void vipSwitchesRefuseAChangeForNonVip() {
        SettingFragment settings = settings(openBySettingButton());
        for (String key : new String[] {"slide_switch_channel", "slide_switch_source", "scale_webview", "portrait_mode"}) {
            SwitchPreferenceCompat pref = settings.findPreference(key);
            boolean before = pref.isChecked();
            ShadowToast.reset();
            pref.performClick();
            assertEquals(key, "请先赞赏App", latestToast());
            assertEquals(key, before, pref.isChecked());
            assertEquals(key, before, MMKVUtils.getBoolean(key, before));
        }
        UserUtils.IS_VIP = true;
        SwitchPreferenceCompat scale = settings.findPreference("scale_webview");
        scale.performClick();
        assertTrue(scale.isChecked());
        assertTrue(MMKVUtils.getBoolean("scale_webview", false));
    }

    @Test
    public void portraitModeOfVipRecreatesTheScreenUpright() {
        UserUtils.IS_VIP = true;
        ActivityController<MainActivity> controller = startMain();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.btn_setting).performClick();
        settings(activity).findPreference("portrait_mode").performClick();
        advance(100);
        assertNotSame(activity, controller.get());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
    }

    @Test
    public void portraitModeIsDisabledOnTv() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE))
                .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        assertFalse(settings(openBySettingButton()).findPreference("portrait_mode").isEnabled());
    }

    @Test
    public void tvModeRestartsFromSplashScreen() {
        MainActivity activity = openBySettingButton();
        SwitchPreferenceCompat tvMode = settings(activity).findPreference("tv_mode");
        tvMode.performClick();
        assertFalse(MMKVUtils.getBoolean("tv_mode", true));
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(), nextStartedActivity(activity).getComponent().getClassName());
    }

    @Test
    public void refreshChannelClearsCacheAndReloads() {
        MainActivity activity = openBySettingButton();
        SettingFragment settings = settings(activity);
        // A stale one-channel list in the cache must not come back.
        MMKVUtils.createMMKVWithId("channel").putString("channel_list", "[{\"id\":99,\"channelName\":\"旧频道\"}]");
        settings.findPreference("refresh_channel").performClick();
        assertEquals("已刷新", latestToast());
        waitFor(() -> !MMKVUtils.createMMKVWithId("channel").getString("channel_list", "旧频道").contains("旧频道"));
        assertEquals(8, activity.getMainViewModel().getChannelList().getValue().size());
    }

    @Test
    public void dialogKeysOpenTheirDialogs() {
        SettingFragment settings = settings(openBySettingButton());
        assertNull(click(settings, "custom_channel", "CustomChannelDialog"));
        assertEquals("请先进行登录", latestToast());
        login();
        assertNotNull(click(settings, "custom_channel", "CustomChannelDialog"));
        assertNotNull(click(settings, "app_update", "AppUpdateDialog"));
        DialogFragment vip = (DialogFragment) click(settings, "activate_vip", "ActivateVipDialog");
        assertNotNull(vip);
        vip.dismissNow(); // stops its order polling
    }

    private static ChannelSettingDialog dialog(MainActivity activity) {
        return (ChannelSettingDialog) activity.getSupportFragmentManager().findFragmentByTag("ChannelSettingDialog");
    }

    private static List<String> aboutLabels(MainActivity activity) {
        RecyclerView about = dialog(activity).requireView().findViewById(R.id.rv_about);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < about.getChildCount(); i++) {
            labels.add(text(about, i, R.id.tv_label));
        }
        return labels;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
