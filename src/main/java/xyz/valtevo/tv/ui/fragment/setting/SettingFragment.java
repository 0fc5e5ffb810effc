/*
 * Shows the app settings from an XML preference screen and saves their values in MMKV through a
 * small PreferenceDataStore adapter. Clicks on keyed preferences open channel, update or VIP
 * dialogs, or reload the channel list through the host's MainViewModel. Changing the portrait and
 * TV mode switches recreates or restarts the UI, and several switches are gated on a VIP flag by
 * wrapping their listeners. The order in onViewCreated matters: the gate is added after the
 * portrait listener is set, so the gate captures that listener and calls it.
 */
package xyz.valtevo.tv.ui.fragment.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceDataStore;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.tencent.mmkv.MMKV;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.ui.activity.MainActivity;
import xyz.valtevo.tv.ui.activity.MainViewModel;
import xyz.valtevo.tv.ui.activity.SplashActivity;
import xyz.valtevo.tv.ui.dialog.ActivateVipDialog;
import xyz.valtevo.tv.ui.dialog.AppUpdateDialog;
import xyz.valtevo.tv.ui.dialog.CustomChannelDialog;
import xyz.valtevo.tv.utils.DeviceUtils;
import xyz.valtevo.tv.utils.MMKVUtils;
import xyz.valtevo.tv.utils.ToastUtils;
import xyz.valtevo.tv.utils.UserUtils;

public class SettingFragment extends PreferenceFragmentCompat {
    /**
     * Created lazily on the first activate_vip click and reused for later ones.
     */
    private ActivateVipDialog activateVipDialog;
    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        // Set before the XML is inflated, so the preferences added from it read and write MMKV.
        getPreferenceManager().setPreferenceDataStore(new MMKVPreferenceDataStore(MMKVUtils.createMMKV()));
        setPreferencesFromResource(R.xml.preference_setting, rootKey);
    }

    @Override
    public boolean onPreferenceTreeClick(@NonNull Preference preference) {
        switch (preference.getKey()) {
            case "custom_channel":
                // Returning true here consumes the click and skips the call to super below.
                if (!UserUtils.isLogin()) {
                    ToastUtils.showToast("请先进行登录");
                    return true;
                }
                new CustomChannelDialog().show(getChildFragmentManager(), "CustomChannelDialog");
                break;
            // Both update keys open the same dialog.
            case "app_update_tv":
            case "app_update":
                new AppUpdateDialog().show(getChildFragmentManager(), "AppUpdateDialog");
                break;
            case "activate_vip":
                if (activateVipDialog == null) {
                    activateVipDialog = new ActivateVipDialog();
                }
                activateVipDialog.show(getChildFragmentManager(), "ActivateVipDialog");
                break;
            case "refresh_channel":
                // Requires the host to be MainActivity. The cache is cleared before the reload is
                // requested.
                MainViewModel mainViewModel = ((MainActivity)requireActivity()).getMainViewModel();
                mainViewModel.clearChannelCache();
                mainViewModel.loadChannelList();
                ToastUtils.showToast("已刷新");
                break;
        }
        // The keys handled with break, and any other key, still get the default handling of the
        // base class.
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The code relies on portrait_mode and tv_mode existing in the XML. Portrait mode can be
        // changed only on non-TV devices.
        SwitchPreferenceCompat portraitMode = findPreference("portrait_mode");
        portraitMode.setEnabled(!DeviceUtils.isTV(requireContext()));
        portraitMode.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(@NonNull Preference preference, Object newValue) {
                // Returning true lets the switch accept and store the new value along with the
                // activity being recreated.
                requireActivity().recreate();
                return true;
            }
        });
        SwitchPreferenceCompat tvMode = findPreference("tv_mode");
        tvMode.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(@NonNull Preference preference, Object newValue) {
                // Switching TV mode closes the current activity and starts again from
                // SplashActivity.
                requireActivity().finish();
                startActivity(new Intent(requireContext(), SplashActivity.class));
                return true;
            }
        });
        // tv_mode is not in this list, so it is not VIP-gated. The portrait_mode gate wraps the
        // recreate listener set above.
        vipVerify("boot_auto_start", "slide_switch_channel", "slide_switch_source", "scale_webview", "portrait_mode");
    }

    /**
     * Gates the given switches. Returning false rejects the change, so the switch keeps its old
     * value unless UserUtils.IS_VIP is set; then a listener the switch already had still runs.
     * Keys with no matching preference are skipped.
     */
    private void vipVerify(String... keys) {
        for (String key : keys) {
            SwitchPreferenceCompat switchPreferenceCompat = findPreference(key);
            if (switchPreferenceCompat != null) {
                // Captured so that a change that passes the VIP check is still handed to the
                // listener set earlier.
                Preference.OnPreferenceChangeListener listener = switchPreferenceCompat.getOnPreferenceChangeListener();
                switchPreferenceCompat.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(@NonNull Preference preference, Object newValue) {
                        if (UserUtils.IS_VIP) {
                            return listener == null || listener.onPreferenceChange(preference, newValue);
                        } else {
                            ToastUtils.showToast("请先赞赏App");
                            return false;
                        }
                    }
                });
            }
        }
    }

    /**
     * Forwards string, boolean, long, int and float reads and writes to MMKV under the same key.
     * String-set methods are not overridden and keep the base class behaviour.
     */
    private static class MMKVPreferenceDataStore extends PreferenceDataStore {
        private final MMKV mmkv;

        public MMKVPreferenceDataStore(MMKV mmkv) {
            this.mmkv = mmkv;
        }

        @Override
        public String getString(String key, @Nullable String defValue) {
            // defValue is returned when MMKV holds no value for the key.
            return mmkv.getString(key, defValue);
        }

        @Override
        public void putString(String key, @Nullable String value) {
            mmkv.putString(key, value);
        }

        @Override
        public boolean getBoolean(String key, boolean defValue) {
            return mmkv.getBoolean(key, defValue);
        }

        @Override
        public void putBoolean(String key, boolean value) {
            mmkv.putBoolean(key, value);
        }

        @Override
        public long getLong(String key, long defValue) {
            return mmkv.getLong(key, defValue);
        }

        @Override
        public void putLong(String key, long value) {
            mmkv.putLong(key, value);
        }

        @Override
        public int getInt(String key, int defValue) {
            return mmkv.getInt(key, defValue);
        }

        @Override
        public void putInt(String key, int value) {
            mmkv.putInt(key, value);
        }

        @Override
        public float getFloat(String key, float defValue) {
            return mmkv.getFloat(key, defValue);
        }

        @Override
        public void putFloat(String key, float value) {
            mmkv.putFloat(key, value);
        }
    }
}
