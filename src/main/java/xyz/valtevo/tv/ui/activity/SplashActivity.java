/*
 * Launcher screen that only routes: it shows its layout, picks the next screen from the stored
 * tv_mode flag, then finishes.
 */
package xyz.valtevo.tv.ui.activity;

import android.content.Intent;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseActivity;
import xyz.valtevo.tv.databinding.ActivitySplashBinding;
import xyz.valtevo.tv.utils.MMKVUtils;

/**
 * Launcher screen: opens MainActivity in TV mode (the default), else HomeActivity, and closes.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // With no stored tv_mode value the default true applies, so a fresh install opens
        // MainActivity.
        Class<?> target = MMKVUtils.getBoolean("tv_mode", true) ? MainActivity.class : HomeActivity.class;
        startActivity(new Intent(this, target));
        // Finishing takes the splash off the back stack, so Back from the opened screen does not
        // return here.
        finish();
    }
}
