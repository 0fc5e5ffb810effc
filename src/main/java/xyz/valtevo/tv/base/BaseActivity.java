/*
 * Base for the app's data-binding activities: onCreate picks the orientation from the stored
 * "portrait_mode" flag, then init inflates the layout, hides the system bars, runs the subclass's
 * initView and initData, and registers one receiver for login-state and connectivity broadcasts.
 * That receiver shows or dismisses a shared login dialog and calls the onLoginStart or onLoginEnd
 * hook, or passes connectivity on to the optional listener. Key presses go through
 * dispatchKeyEvent, which maps digit, direction, menu and OK keys onto the DPadEvent callbacks the
 * subclass implements. Subclasses can also hold a CPU wake lock and a Wi-Fi lock; each is replaced
 * on a new acquire and freed through its own release method.
 */
package xyz.valtevo.tv.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.engine.utils.NetworkUtils;

import xyz.valtevo.tv.constants.ActionConstants;
import xyz.valtevo.tv.event.DPadEvent;
import xyz.valtevo.tv.ui.dialog.ActivateVipDialog;
import xyz.valtevo.tv.ui.dialog.UserAuthDialog;
import xyz.valtevo.tv.utils.MMKVUtils;
import xyz.valtevo.tv.utils.ToastUtils;
import xyz.valtevo.tv.utils.UserUtils;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity implements DPadEvent, View.OnClickListener {

    public void setOnNetworkChangeListener(OnNetworkChangeListener onNetworkChangeListener) {
        this.onNetworkChangeListener = onNetworkChangeListener;
    }

    /**
     * When false, dispatchKeyEvent skips all the key mapping and every key gets the default
     * Activity dispatch.
     */
    public void setEnableKeyEventIntercept(boolean enableKeyEventIntercept) {
        this.enableKeyEventIntercept = enableKeyEventIntercept;
    }

    /**
     * Only takes effect if called before this class's onCreate runs, because the orientation is
     * chosen there once; true overrides the portrait preference.
     */
    public void setForceLandscape(boolean forceLandscape) {
        this.forceLandscape = forceLandscape;
    }

    public interface OnNetworkChangeListener {
        void onNetworkChanged(boolean isConnected);
    }

    /**
     * Set by init; it stays null if createBinding throws.
     */
    private V binding;

    public V getBinding() {
        return binding;
    }

    /**
     * Inflates the layout and sets it as the content view in one step, so subclasses must not call
     * setContentView themselves.
     */
    public V createBinding(int layoutId) {
        return DataBindingUtil.setContentView(this, layoutId);
    }

    private GlobalBroadcastReceiver globalBroadcastReceiver;
    private OnNetworkChangeListener onNetworkChangeListener;
    /**
     * Uses the runtime subclass's simple name, so each activity logs under its own tag.
     */
    protected final String TAG = getClass().getSimpleName();
    private boolean isActivityResume;
    private boolean enableKeyEventIntercept = true;

    /**
     * The order matters: the binding must exist before initView and initData can use getBinding.
     * The receiver is registered last, so an exception in an earlier step leaves it unregistered,
     * and onDestroy then skips unregistering it.
     */
    public void init() {
        binding = createBinding(getLayoutId());
        initWindow();
        initView();
        initData();
        initAuthReceiver();
    }

    public void initAuthReceiver() {
        globalBroadcastReceiver = new GlobalBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(ActionConstants.ACTION_AUTH);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered as not exported and is unregistered in onDestroy.
        ContextCompat.registerReceiver(this, globalBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private class GlobalBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ActionConstants.ACTION_AUTH.equals(action)) {
                // A missing extra reads as false, so such a broadcast is handled as logged out and
                // shows the login dialog.
                boolean isLogin = intent.getBooleanExtra("isLogin", false);
                Log.i(TAG, "userAuth: " + isLogin);
                if (isLogin) {
                    // 已登录
                    if (userAuthDialog != null) {
                        // The dismissal goes through even if the activity state has already been
                        // saved, for example when the broadcast arrives while the activity is
                        // paused.
                        userAuthDialog.dismissAllowingStateLoss();
                    }
                    onLoginEnd();
                } else {
                    // 未登录
                    if (userAuthDialog == null) {
                        // One dialog instance is created lazily and reused; the isAdded check
                        // keeps repeated logged-out broadcasts from adding it twice.
                        userAuthDialog = new UserAuthDialog();
                    }
                    if (!userAuthDialog.isAdded()) {
                        userAuthDialog.showAllowLoss(getSupportFragmentManager());
                    }
                    onLoginStart();
                }
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // 网络变化通知
                if (onNetworkChangeListener != null) {
                    // The listener gets the connectivity state queried when each broadcast
                    // arrives, not a value carried by the intent.
                    onNetworkChangeListener.onNetworkChanged(NetworkUtils.isConnected());
                }
            }
        }
    }

    public void initWindow() {
        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

        windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());

        // Hidden bars come back for a moment after a swipe from the screen edge and then hide
        // again.
        windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

    }

    /**
     * Read once in onCreate; a later change to the preference has no effect until the activity is
     * created again.
     */
    private boolean portraitMode = false;

    private boolean forceLandscape = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate so the first layout pass already uses
        // it.
        portraitMode = MMKVUtils.getBoolean("portrait_mode", false);
        if (portraitMode && !forceLandscape) {
            // 竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // 横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        // Any exception from init is logged and shown as a toast instead of crashing, and the
        // activity stays open, possibly without a binding.
        try {
            init();
        } catch (Exception e) {
            Log.e(TAG, "init: " + e.getMessage(), e);
            ToastUtils.showToast("初始化失败: " + e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {

    }

    private UserAuthDialog userAuthDialog;

    /**
     * True once a held key has auto-repeated more than four times, that is from the fifth repeat
     * on; it is set again on every key-down.
     */
    private boolean isLongPressInput;

    /**
     * activity分发事件
     * 拦截输入事件
     *
     * @param event 事件
     * @return boolean
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (!enableKeyEventIntercept) {
            return super.dispatchKeyEvent(event);
        }
        // Key-up events go straight to the default handling; only key-down and any other action
        // reach the key mapping below.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                isLongPressInput = event.getRepeatCount() > 4;
                break;
            case KeyEvent.ACTION_UP:
                return super.dispatchKeyEvent(event);
        }

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                // The top-row digit codes are consecutive, so subtracting KEYCODE_0 gives the
                // digit: KEYCODE_7 minus KEYCODE_0 is 7.
                return onNumber(event.getKeyCode() - KeyEvent.KEYCODE_0);
            // The numpad codes are mapped one by one to the same digits.
            case KeyEvent.KEYCODE_NUMPAD_9:
                return onNumber(9);
            case KeyEvent.KEYCODE_NUMPAD_8:
                return onNumber(8);
            case KeyEvent.KEYCODE_NUMPAD_7:
                return onNumber(7);
            case KeyEvent.KEYCODE_NUMPAD_6:
                return onNumber(6);
            case KeyEvent.KEYCODE_NUMPAD_5:
                return onNumber(5);
            case KeyEvent.KEYCODE_NUMPAD_4:
                return onNumber(4);
            case KeyEvent.KEYCODE_NUMPAD_3:
                return onNumber(3);
            case KeyEvent.KEYCODE_NUMPAD_2:
                return onNumber(2);
            case KeyEvent.KEYCODE_NUMPAD_1:
                return onNumber(1);
            case KeyEvent.KEYCODE_NUMPAD_0:
                return onNumber(0);
            // 未处理的方向键依次交给后续处理方法
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_PAGE_UP:
            case KeyEvent.KEYCODE_CHANNEL_UP:
                // There is no break, so a false result drops into the next case: an unhandled up
                // key tries onDPadDown, then onDPadLeft, then onDPadRight, and finally returns
                // whatever onMenu returns.
                if (onDPadUp()) {
                    return true;
                }
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_PAGE_DOWN:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                if (onDPadDown()) {
                    return true;
                }
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (onDPadLeft()) {
                    return true;
                }
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (onDPadRight()) {
                    return true;
                }
            case KeyEvent.KEYCODE_M:
            case KeyEvent.KEYCODE_MENU:
                return onMenu();
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_SPACE:
                // If onOk does not consume the key, OK, Enter or Space is passed on as the digit 0
                // and that result is returned.
                if (onOk()) {
                    return true;
                }
                return onNumber(0);
        }
        // Keys not listed above, such as Back, get the default dispatch.
        return super.dispatchKeyEvent(event);
    }

    /**
     * 弹出登录
     */
    public void showLogin() {
        Log.i(TAG, "showLogin");
        UserUtils.showLogin(true);
    }

    /**
     * 关闭登录
     */
    public void hideLogin() {
        Log.i(TAG, "hideLogin");
        UserUtils.showLogin(false);
    }

    /**
     * Created on the first showVip call and kept for reuse.
     */
    private ActivateVipDialog activateVipDialog;

    /**
     * The same dialog instance is reused for every call; while it is shown, a call does nothing.
     */
    public void showVip() {
        if (activateVipDialog == null) {
            activateVipDialog = new ActivateVipDialog();
        }
        if (!activateVipDialog.isAdded()) {
            activateVipDialog.show(getSupportFragmentManager(), "ActivateVipDialog");
        }
    }


    /**
     * Hook called after the receiver dismisses the login dialog on a logged-in broadcast; the
     * default only logs.
     */
    protected void onLoginEnd() {
        Log.i(TAG, "onLoginEnd");
    }

    /**
     * Hook called after the receiver shows the login dialog, or finds it already shown, on a
     * logged-out broadcast; the default only logs.
     */
    protected void onLoginStart() {
        Log.i(TAG, "onLoginStart");
    }

    /**
     * Layout resource passed to createBinding during init.
     */
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * 是否是竖屏模式
     *
     * @return true表示竖屏 false表示横屏
     */
    public boolean isPortraitMode() {
        return portraitMode;
    }

    // WakeLock实例
    private PowerManager.WakeLock wakeLock;
    // WifiLock实例
    private WifiManager.WifiLock wifiLock;

    /**
     * 获取WakeLock电源锁
     * 保持CPU运行
     */
    public void acquireWakeLock(String tag) {
        try {
            // A lock still held from an earlier call is released first, so none is left behind.
            releaseWakeLock();
            // A null tag falls back to a fixed default lock name.
            String wakeLockId = tag != null ? tag : "DongYuTV::WakeLock";
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockId);
            wakeLock.setReferenceCounted(false); // 禁止引用计数，避免锁叠加导致无法释放
            // The timeout is 10 × 60 × 60 × 1000 = 36,000,000 ms, after which the system drops the
            // lock even if releaseWakeLock is never called.
            wakeLock.acquire(10 * 60 * 60 * 1000L); // 设置限额（10小时），避免永久持有耗电
        } catch (Exception e) {
            // A failure is only logged; the caller gets no signal that the lock is not held.
            Log.e(TAG, "acquireWakeLock: " + e.getMessage());
        }
    }

    /**
     * 释放WakeLock
     */
    public void releaseWakeLock() {
        try {
            if (wakeLock == null) {
                return;
            }
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            // Clearing the field makes a repeated call return early at the null check.
            wakeLock = null;
        } catch (Exception e) {
            Log.e(TAG, "releaseWakeLock: " + e.getMessage());
        }
    }

    /**
     * 获取WifiLock（保持WiFi常驻）
     */
    public void acquireWifiLock(String tag) {
        try {
            // As with the wake lock, any earlier Wi-Fi lock is released first so only one is held.
            releaseWifiLock();
            String wifiLockId = tag != null ? tag : "DongYuTV::WifiLock";
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Uses the application context's Wi-Fi service; this lock has no timeout and is held
            // until releaseWifiLock runs.
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, wifiLockId);
            // Not reference-counted, so one release frees it no matter how many times acquire ran.
            wifiLock.setReferenceCounted(false);
            wifiLock.acquire();
        } catch (Exception e) {
            Log.e(TAG, "acquireWifiLock: " + e.getMessage());
        }
    }

    /**
     * 释放WifiLock，避免耗电
     */
    public void releaseWifiLock() {
        try {
            if (wifiLock == null) {
                return;
            }
            if (wifiLock.isHeld()) {
                wifiLock.release();
            }
            wifiLock = null;
        } catch (Exception e) {
            Log.e(TAG, "releaseWifiLock: " + e.getMessage());
        }
    }


    /**
     * The null check covers activities whose init failed before the receiver was registered;
     * unregistering a receiver that was never registered would throw.
     */
    private void unregisterGlobalBroadcastReceiver() {
        if (globalBroadcastReceiver == null) {
            return;
        }
        unregisterReceiver(globalBroadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterGlobalBroadcastReceiver();
    }

}
