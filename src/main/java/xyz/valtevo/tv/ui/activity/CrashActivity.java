/*
 * Screen shown after a crash. A static starter launches it from the application context with the
 * log text as an extra, and initData prints that log. Its buttons either restart the app from the
 * splash screen or show contact hints as toasts.
 */
package xyz.valtevo.tv.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import xyz.valtevo.tv.App;
import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseToolbarActivity;
import xyz.valtevo.tv.databinding.ActivityCrashBinding;
import xyz.valtevo.tv.utils.ToastUtils;

public class CrashActivity extends BaseToolbarActivity<ActivityCrashBinding> {

    public static final String PARAM_LOG = "log";

    /**
     * The context here is the application, not an Activity, so FLAG_ACTIVITY_NEW_TASK is required
     * for startActivity to work.
     */
    public static void actionStart(String log) {
        Context context = App.getContext();
        context.startActivity(
                new Intent(context, CrashActivity.class)
                        .putExtra(PARAM_LOG, log)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crash;
    }

    @Override
    public void initView() {
        setTitle("抱歉，App崩溃了！");

        // Focus starts on restart, so a remote's OK key restarts the app without any navigation.
        getBinding().btnRestart.requestFocus();
        getBinding().btnRestart.setOnClickListener(this);
        getBinding().btnMp.setOnClickListener(this);
        getBinding().btnUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_restart) {
            finish();
            startActivity(new Intent(this, SplashActivity.class));
        } else if (v.getId() == R.id.btn_mp) {
            ToastUtils.showToast("关注微信公众号: 星河小站，截图私信给我");
        } else if(v.getId() == R.id.btn_update) {
            ToastUtils.showToast("关注公众号私信回复: 更新");
        }
    }

    @Override
    public void initData() {
        String log = getIntent().getStringExtra(PARAM_LOG);
        getBinding().tvLog.setText(log);
    }
}
