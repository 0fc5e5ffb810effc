/*
 * Full-screen live TV player. A shared ViewModel holds the channel list, the current channel and
 * UI flags, while a WebView-based control loads each channel. Remote keys, on-screen buttons and
 * swipes become ViewModel calls (channel or source changes) plus notifications to the control.
 * Observing the current channel then posts a 400 ms delayed load into the WebView. One Handler
 * schedules the delayed hides of the info overlay and action bar, the debounced channel load and
 * the number-entry jump. Load timeouts trigger at most two automatic source switches per channel
 * number.
 */
package xyz.valtevo.tv.ui.activity;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.drake.engine.utils.NetworkUtils;

import java.util.Objects;

import xyz.valtevo.tv.R;
import xyz.valtevo.tv.base.BaseActivity;
import xyz.valtevo.tv.control.WebViewChannelControl;
import xyz.valtevo.tv.control.WebviewControl;
import xyz.valtevo.tv.databinding.ActivityMainBinding;
import xyz.valtevo.tv.model.Channel;
import xyz.valtevo.tv.ui.dialog.ChannelMenuDialog;
import xyz.valtevo.tv.ui.dialog.ChannelSettingDialog;
import xyz.valtevo.tv.ui.dialog.ChannelSourceListDialog;
import xyz.valtevo.tv.utils.MMKVUtils;
import xyz.valtevo.tv.utils.SlideTouchHelper;
import xyz.valtevo.tv.utils.ToastUtils;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements
        WebviewControl.OnProgressListener,
        WebViewChannelControl.OnLoadingListener,
        SlideTouchHelper.OnSlideListener {

    private MainViewModel mainViewModel;
    private ChannelMenuDialog channelMenuDialog;
    private WebViewChannelControl webViewChannelControl;
    private SlideTouchHelper slideTouchHelper;
    /**
     * Last known connectivity; the network listener acts only when a reported status differs from
     * it.
     */
    private boolean isConnectedNetwork = false;
    /**
     * Handler() without a Looper binds to the constructing thread's looper, which is the main
     * thread for an activity, so every posted runnable runs on the UI thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Hides the channel info overlay; showChannelInfo reposts it 5 s after each call.
     */
    private final Runnable showChannelInfoRunnable = new Runnable() {
        @Override
        public void run() {
            mainViewModel.showChannelInfo(false);
        }
    };

    /**
     * Debounced loader: it rereads the current channel when it runs instead of capturing one, so
     * only the latest channel reaches the WebView.
     */
    private final Runnable channelRunnable = new Runnable() {
        @Override
        public void run() {
            Channel channel = mainViewModel.getCurrentChannel().getValue();
            if (channel == null) return;
            webViewChannelControl.setCurrentChannel(channel);
        }
    };

    /**
     * Hides the action bar 5 s after the last touch; dispatchTouchEvent reposts it on every event.
     */
    private final Runnable showActionsRunnable = new Runnable() {
        @Override
        public void run() {
            mainViewModel.showActions(false);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public MainViewModel getMainViewModel() {
        return mainViewModel;
    }

    @Override
    public void init() {
        // Obtained before super.init so the ViewModel exists before the base setup runs; the
        // bindings, listeners and runnables here all dereference it.
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        super.init();
        // Action buttons stack vertically in portrait and horizontally in landscape.
        getBinding().btnAction.setOrientation(isPortraitMode() ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        // 唤醒锁
        acquireWakeLock(null);
        // Both locks are released in onDestroy after super.onDestroy.
        acquireWifiLock(null);
    }

    @Override
    public void initView() {
        getBinding().setVm(mainViewModel);
        // A lifecycle owner is needed for LiveData bound in the layout to update the views on its
        // own.
        getBinding().setLifecycleOwner(this);
        initWebView();
        initEvents();
        initSlideHelper();
        initNetworkListener();
    }

    @Override
    public void initData() {
        checkUpdate();
        // For each new current channel, the observer resets the retry count when the number
        // changes, restarts the 400 ms load delay and shows the info overlay. Example: three up
        // presses within 400 ms post and cancel twice, so only the third channel loads.
        mainViewModel.getCurrentChannel().observe(this, channel -> {
            // Sources of a channel share its number, so a source change keeps the count.
            if (!Objects.equals(channel.getNumber(), retryChannelNumber)) {
                autoLoadRetryCount = 0;
            }
            retryChannelNumber = channel.getNumber();
            Log.i(TAG, "channel: " + channel);
            mHandler.removeCallbacks(channelRunnable);
            mHandler.postDelayed(channelRunnable, 400);
            showChannelInfo();
        });
    }

    private void initEvents() {
        getBinding().btnRefresh.setOnClickListener(this);
        getBinding().btnLeft.setOnClickListener(this);
        getBinding().btnRight.setOnClickListener(this);
        getBinding().btnLock.setOnClickListener(this);
        getBinding().btnRefreshChannel.setOnClickListener(this);
        getBinding().btnMenu.setOnClickListener(this);
        getBinding().btnExit.setOnClickListener(this);
        getBinding().btnChangeSource.setOnClickListener(this);
        getBinding().btnSetting.setOnClickListener(this);
    }

    /**
     * Every touch shows the action bar and restarts its 5 s hide timer before normal dispatch. The
     * event then goes to the slide helper for swipes and scaling, and afterwards still reaches the
     * views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 监听触摸事件，自动显示操作栏
        mainViewModel.showActions(true);

        mHandler.removeCallbacks(showActionsRunnable);
        mHandler.postDelayed(showActionsRunnable, 5000);

        slideTouchHelper.onTouchEvent(ev);

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Counts automatic source switches after load timeouts for retryChannelNumber; the observer in
     * initData resets it when the channel number changes.
     */
    private int autoLoadRetryCount = 0;
    private Integer retryChannelNumber;

    /**
     * The control sees OK first. After a failed channel list load, OK retries the load instead of
     * opening the menu. The key is consumed either way.
     */
    @Override
    public boolean onOk() {
        webViewChannelControl.onOk();

        // 加载出错时重新加载频道列表
        MainViewModel.LoadingState loadingState = mainViewModel.getLoadingState().getValue();
        if (loadingState != null && loadingState.isError()) {
            mainViewModel.loadChannelList();
            return true;
        }

        showMenuDialog();
        return true;
    }

    @Override
    public boolean onDPadUp() {
        // reverse_direction swaps the keys: with it off, up goes to the next channel. The control
        // is told the direction actually taken, not the key pressed.
        boolean reverse = MMKVUtils.getBoolean("reverse_direction", false);
        if(reverse) {
            mainViewModel.prevChannel();
            webViewChannelControl.onDPadDown();
        } else {
            mainViewModel.nextChannel();
            webViewChannelControl.onDPadUp();
        }
        return true;
    }

    @Override
    public boolean onDPadDown() {
        boolean reverse = MMKVUtils.getBoolean("reverse_direction", false);
        if(reverse) {
            mainViewModel.nextChannel();
            webViewChannelControl.onDPadUp();
        } else {
            mainViewModel.prevChannel();
            webViewChannelControl.onDPadDown();
        }
        return true;
    }

    @Override
    public boolean onDPadLeft() {
        webViewChannelControl.onDPadLeft();

        // prevChannelSource returns false when there is no other source to move to.
        if (!mainViewModel.prevChannelSource()) {
            ToastUtils.showToast("没有其他源了");
        }

        return true;
    }

    @Override
    public boolean onDPadRight() {
        webViewChannelControl.onDPadRight();
        if (!mainViewModel.nextChannelSource()) {
            ToastUtils.showToast("没有其他源了");
        }
        return true;
    }

    @Override
    public boolean onMenu() {
        // The menu key and the settings button both open a fresh ChannelSettingDialog each time.
        webViewChannelControl.onMenu();
        new ChannelSettingDialog().show(getSupportFragmentManager(), "ChannelSettingDialog");
        return true;
    }

    /**
     * Digits typed so far; numberRunnable clears them after 5 s, and onNumber clears them once six
     * digits are held.
     */
    private final StringBuilder numberBuilder = new StringBuilder();
    /**
     * Channel matching the typed digits, or null when nothing matches; numberRunnable reads it
     * when the timer fires.
     */
    private Channel seekToChannel = null;
    /**
     * Fires 5 s after the last digit: clears the buffer, then switches to the matched channel or
     * toasts when none matched.
     */
    Runnable numberRunnable = new Runnable() {
        @Override
        public void run() {
            numberBuilder.delete(0, numberBuilder.length());
            if(seekToChannel == null) {
                Log.i(TAG, "seekToChannel is null");
                ToastUtils.showToast("要跳转的频道为空");
                return;
            }
            // The number is the 1-based list position; seekTo would not find a resolved source.
            mainViewModel.setCurrentChannelIndex(seekToChannel.getNumber() - 1);
        }
    };

    /**
     * Each digit is forwarded to the control, shows the info overlay, looks up the channel for the
     * whole number so far, previews it and restarts the 5 s jump timer. Example: 1 then 2 looks up
     * 1, then 12, and after 5 s channel 12 becomes index 11. The buffer holds at most six digits,
     * so parseInt cannot overflow. A seventh digit clears the buffer and match without cancelling
     * the posted jump, which then fires with a null channel and shows the toast.
     */
    @Override
    public boolean onNumber(int number) {
        webViewChannelControl.onNumber(number);
        showChannelInfo();
        if (numberBuilder.length() > 5) {
            numberBuilder.delete(0, numberBuilder.length());
            seekToChannel = null;
            return true;
        }
        numberBuilder.append(number);
        seekToChannel = mainViewModel.getChannelForNumber(Integer.parseInt(numberBuilder.toString()));
        mHandler.removeCallbacks(numberRunnable);
        mHandler.postDelayed(numberRunnable, 5000);
        mainViewModel.setChannelInfo(seekToChannel);
        return true;
    }

    @Override
    public void onProgressChanged(int progress) {
        mainViewModel.setProgress(progress);
    }

    /**
     * Pre-increment: on the first timeout the count goes from 0 to 1 and on the second from 1 to
     * 2, and each switches to the next source. The third timeout makes it 3, so it only logs.
     * Source changes keep the channel number, so the count carries across sources of one channel.
     */
    @Override
    public void onLoadTimeout() {
        if (++autoLoadRetryCount > 2) {
            Log.i(TAG, "autoLoadRetryCount > 2");
            return;
        }
        Log.i(TAG, "auto NextSource");
        ToastUtils.showToast("加载超时，自动换源中...");
        onDPadRight();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_refresh) {
            mainViewModel.loadChannelList();
        } else if (id == R.id.btn_left) {
            mainViewModel.prevChannel();
        } else if (id == R.id.btn_right) {
            mainViewModel.nextChannel();
        } else if (id == R.id.btn_menu) {
            showMenuDialog();
        } else if (id == R.id.btn_lock) {
            mainViewModel.changeLockMode();
        } else if (id == R.id.btn_refresh_channel) {
            webViewChannelControl.refresh();
        } else if (id == R.id.btn_exit) {
            // Ends the whole process at once rather than finishing this activity.
            System.exit(0);
        } else if (id == R.id.btn_change_source) {
            showChannelSourceListDialog();
        } else if (id == R.id.btn_setting) {
            onMenu();
        }
    }

    /**
     * Lock mode disables all swipes. Otherwise vertical swipes follow slide_switch_channel and
     * horizontal ones slide_switch_source, both on by default. Any other direction is allowed.
     */
    @Override
    public boolean onEnableSlide(SlideTouchHelper.SlideScrollDirection direction) {
        if(Boolean.TRUE.equals(mainViewModel.getLockMode().getValue())) {
            return false;
        }
        if(direction == SlideTouchHelper.SlideScrollDirection.Vertical.INSTANCE) {
            return MMKVUtils.getBoolean("slide_switch_channel", true);
        } else if (direction == SlideTouchHelper.SlideScrollDirection.Horizontal.INSTANCE) {
            return MMKVUtils.getBoolean("slide_switch_source", true);
        }
        return true;
    }

    @Override
    public void onScaleChange(float currentScaled) {

    }

    @Override
    public boolean onEnableScale() {
        // Pinch scaling is off in lock mode and off by default; the factor saved in onScaled is
        // restored in initSlideHelper.
        if(Boolean.TRUE.equals(mainViewModel.getLockMode().getValue())) {
            return false;
        }
        return MMKVUtils.getBoolean("scale_webview", false);
    }

    @Override
    public void onScaled(float scaled) {
        MMKVUtils.putFloat("scale_webview_value", scaled);
    }

    @Override
    public void onSlideChange(float moveX, float moveY) {

    }

    /**
     * Vertical swipes click the arrow buttons, so down goes to the next channel and up to the
     * previous one, without checking reverse_direction. A left swipe picks the next source and a
     * right swipe the previous one.
     */
    @Override
    public void onSlided(SlideTouchHelper.SlideDirection direction) {
        if(direction == SlideTouchHelper.SlideDirection.Down.INSTANCE) {
            // 下划，切换到下一个频道
            getBinding().btnRight.callOnClick();
        } else if(direction == SlideTouchHelper.SlideDirection.Up.INSTANCE) {
            // 上划，切换到上一个频道
            getBinding().btnLeft.callOnClick();
        } else if(direction == SlideTouchHelper.SlideDirection.Left.INSTANCE) {
            onDPadRight();
        } else if(direction == SlideTouchHelper.SlideDirection.Right.INSTANCE) {
            onDPadLeft();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The control is resumed and stopped in step with the activity lifecycle.
        webViewChannelControl.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        webViewChannelControl.stop();
    }

    @Override
    protected void onDestroy() {
        // Delayed runnables are dropped and the control is destroyed before super.onDestroy; the
        // locks are released afterwards.
        mHandler.removeCallbacksAndMessages(null);
        webViewChannelControl.destroy();
        super.onDestroy();
        releaseWakeLock();
        releaseWifiLock();
    }

    /**
     * One ChannelMenuDialog is created on first use and reused for later openings.
     */
    private void showMenuDialog() {
        if (channelMenuDialog == null) {
            channelMenuDialog = new ChannelMenuDialog();
        }
        channelMenuDialog.show(getSupportFragmentManager(), "ChannelMenuDialog");
    }

    /**
     * Shows the channel info overlay and restarts its 5 s hide timer, so repeated calls keep it
     * visible longer.
     */
    private void showChannelInfo() {
        mainViewModel.showChannelInfo(true);
        mHandler.removeCallbacks(showChannelInfoRunnable);
        mHandler.postDelayed(showChannelInfoRunnable, 5000);
    }

    /**
     * Opens the source list for the channel at the current index; shows a toast instead when the
     * ViewModel returns null.
     */
    private void showChannelSourceListDialog() {
        Channel channel = mainViewModel.getChannelForCurrentIndex();
        if(channel == null) {
            ToastUtils.showToast("当前频道下没有其他源");
            return;
        }
        new ChannelSourceListDialog(channel).show(getSupportFragmentManager(), "ChannelSourceListDialog");
    }

    private void checkUpdate() {
        // Success with non-null data means a newer version exists, and its name is toasted. Null
        // data shows nothing. A failure toasts the error message.
        mainViewModel.checkUpdate().observe(this, result -> {
            result.onSuccess(data -> {
               if(data != null) {
                   ToastUtils.showToast(String.format("发现新版本: %s，请打开设置更新", data.getVersionName()));
               }
            }).onFailure(err -> {
                ToastUtils.showToast("检查更新失败: " + err.getMessage());
            });
        });
    }

    private void initWebView() {
        // The control reports progress and load timeouts back to this activity's onProgressChanged
        // and onLoadTimeout.
        webViewChannelControl = new WebViewChannelControl(getBinding().webview);
        webViewChannelControl.init();
        webViewChannelControl.setProgressListener(this);
        webViewChannelControl.setLoadingListener(this);
    }

    private void initSlideHelper() {
        slideTouchHelper = new SlideTouchHelper(getBinding().webview, 200, 100);
        slideTouchHelper.setOnSlideListener(this);
        // Restores the scale last saved by onScaled, defaulting to 1, which is unscaled.
        slideTouchHelper.setScale(MMKVUtils.getFloat("scale_webview_value", 1F));
    }

    private void initNetworkListener() {
        // The state is read before the listener is registered, so a callback reporting an
        // unchanged state does nothing. A reconnect reloads both the current page and the channel
        // list.
        isConnectedNetwork = NetworkUtils.isConnected();
        setOnNetworkChangeListener(networkConnectStatus -> {
            Log.i(TAG, "networkConnectStatus: " + networkConnectStatus);
            if(isConnectedNetwork != networkConnectStatus) {
                isConnectedNetwork = networkConnectStatus;
                if(networkConnectStatus) {
                    // 网络连接成功，刷新当前页面、所有频道
                    webViewChannelControl.refresh();
                    mainViewModel.loadChannelList();
                    ToastUtils.showToast("网络已连接，正在刷新", Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showToast("网络已断开连接，请检查网络连接", Toast.LENGTH_LONG);
                }
            }
        });
    }
}
