/*
 * Plays a channel through a player page in a Tencent X5 web view. setCurrentChannel stores the
 * channel and hands its player to setCurrentPlayer, which loads the player URL with the channel's
 * arguments filled in. A BASE player whose label matches the previous one is not reloaded, and a
 * matching label triggers the PLAY script. When the page reports init, the INIT script runs. A
 * JSBridge object lets the page toggle loading state, with a 10-second timeout sent to
 * OnLoadingListener, and show toasts. For non-BASE players, stream and X-Referer requests are
 * fetched here with a Referer header added.
 */
package xyz.valtevo.tv.control;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.MimeTypeMap;
import com.tencent.smtt.sdk.WebView;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import xyz.valtevo.tv.constants.PlayerTypeConstants;
import xyz.valtevo.tv.constants.ScriptTypeConstants;
import xyz.valtevo.tv.model.Channel;
import xyz.valtevo.tv.model.ChannelArg;
import xyz.valtevo.tv.model.Player;
import xyz.valtevo.tv.model.PlayerScript;
import xyz.valtevo.tv.utils.ToastUtils;

public class WebViewChannelControl extends WebviewControl {

    private static final String TAG = "WebViewChannelControl";
    private static final String SIMPLE_PLAYER_URL = "file:///android_asset/html/simple_player.html";

    private static final int MAX_PROGRESS = 100;
    private static final int LOADING_PROGRESS = -1;

    /**
     * Label of the player that was current before the latest setCurrentPlayer call; null when
     * there was none. It decides both the BASE reload and the PLAY script.
     */
    private String beforePlayerLabel;
    /**
     * Null until a non-null player is set; onInterceptRequest treats null like SIMPLE and may
     * intercept.
     */
    private Integer currentPlayerType = null;
    private Player currentPlayer;
    private Channel currentChannel;

    private final Handler mHandler;
    private final Runnable loadingRunnable;
    private OnLoadingListener loadingListener;

    public WebViewChannelControl(WebView webView) {
        super(webView);
        mHandler = new Handler(Looper.getMainLooper());
        // Posted by showLoading and removed by hideLoading, so it fires only when hideLoading does
        // not arrive within 10 seconds.
        loadingRunnable = new Runnable() {
            @Override
            public void run() {
                if (loadingListener != null) {
                    Log.i(TAG, "onLoadTimeout");
                    loadingListener.onLoadTimeout();
                }
            }
        };
    }

    @Override
    public void destroy() {
        super.destroy();
        // Drops a pending timeout so the listener is not called after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    public interface OnLoadingListener{
        void onLoadTimeout();
    }

    public void setLoadingListener(OnLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setCurrentChannel(Channel currentChannel) {
        this.currentChannel = currentChannel;
        Log.i(TAG, "setCurrentChannel: " + currentChannel);
        // currentChannel must be assigned before this call, because loadUrl reads its args.
        setCurrentPlayer(currentChannel.getPlayer());
        // Example: moving from one channel to another with the same BASE player label skips the
        // reload and runs PLAY with the new channel's args; a SIMPLE player with the same label is
        // reloaded and also gets PLAY.
        if (currentPlayer != null && Objects.equals(beforePlayerLabel, currentPlayer.getLabel())) {
            // 如果两个播放器相同，则执行播放
            executeScript(ScriptTypeConstants.PLAY);
        }
    }

    public void setCurrentPlayer(Player player) {
        // The old label is captured before currentPlayer is overwritten; a null player afterwards
        // leaves currentPlayerType unchanged.
        if (currentPlayer == null) {
            this.beforePlayerLabel = null;
        } else {
            this.beforePlayerLabel = this.currentPlayer.getLabel();
        }
        this.currentPlayer = player;
        if (currentPlayer == null) {
            Log.w(TAG, "player is null");
            return;
        }
        if (currentPlayer.getType() == PlayerTypeConstants.BASE) {
            if (!Objects.equals(beforePlayerLabel, currentPlayer.getLabel())) {
                loadUrl(currentPlayer);
            }
            Log.i(TAG, "playerType: BASE");
            currentPlayerType = PlayerTypeConstants.BASE;
        } else {
            Log.i(TAG, "playerType: SIMPLE");
            loadUrl(currentPlayer);
            currentPlayerType = PlayerTypeConstants.SIMPLE;
        }
    }

    @Override
    public void init() {
        super.init();
        // Registered under the name "JSBridge", which is how page scripts reach these methods.
        webView.addJavascriptInterface(new JSBridge(), "JSBridge");
    }

    private class JSBridge {

        @JavascriptInterface
        public void showLoading() {
            Log.i(TAG, "showLoading");
            mHandler.removeCallbacks(loadingRunnable);
            // Removing first means repeated showLoading calls restart the 10-second window instead
            // of stacking timeouts.
            mHandler.postDelayed(loadingRunnable, 10 * 1000);
            // LOADING_PROGRESS (-1) marks loading in progress, while hideLoading sets MAX_PROGRESS
            // (100).
            setProgress(LOADING_PROGRESS);
        }

        @JavascriptInterface
        public void hideLoading() {
            Log.i(TAG, "hideLoading");
            setProgress(MAX_PROGRESS);
            mHandler.removeCallbacks(loadingRunnable);
        }

        @JavascriptInterface
        public void showToast(String msg) {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void onPageInit() {
        executeScript(ScriptTypeConstants.INIT);
    }

    @Override
    public WebResourceResponse onInterceptRequest(WebResourceRequest webResourceRequest) {
        // BASE players always use default request handling.
        if (currentPlayerType != null && currentPlayerType == PlayerTypeConstants.BASE) {
            return super.onInterceptRequest(webResourceRequest);
        }
        Uri uri = webResourceRequest.getUrl();
        String url = uri.toString();
        Map<String, String> requestHeaders = webResourceRequest.getRequestHeaders();
        String referer = requestHeaders.get("X-Referer");
        // A substring test anywhere in the URL, query included.
        boolean isStream = url.contains(".m3u8") || url.contains(".ts");
        Log.i(TAG, "onInterceptRequest, url: " + url);
        // Requests with no X-Referer that are not streams pass through unchanged.
        if ((referer == null || referer.isEmpty()) && !isStream) {
            return super.onInterceptRequest(webResourceRequest);
        }
        String path = uri.getPath();
        if (path == null) {
            return super.onInterceptRequest(webResourceRequest);
        }
        // Example: path "/live/index.m3u8" gives "m3u8". Without a dot, lastIndexOf returns -1 and
        // the whole path is used, and an unknown extension gives a null MIME type.
        String suffix = path.substring(path.lastIndexOf(".") + 1);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);

        if (referer == null || referer.isEmpty()) {
            referer = uri.getScheme() + "://" + uri.getHost() + "/";
        }
        // The Referer goes into the request's header map, which travels with the request to
        // getInputStream.
        requestHeaders.put("Referer", referer);
        return new WebResourceResponse(mimeType, "UTF-8", getInputStream(webResourceRequest));
    }

    /**
     * Loads a fixed page, ignoring the current channel and player.
     */
    public void test() {
        webView.loadUrl("https://jx.xmflv.com/?url=https://v.youku.com/video?s=abd8da2f085b4b659233");
    }

    /**
     * Example: with arg id=5, a player URL containing "{{id}}" gets "5" in its place. Values are
     * inserted unencoded, and a null player URL falls back to SIMPLE_PLAYER_URL.
     */
    private void loadUrl(Player player) {
        List<ChannelArg> args = currentChannel.getArgs();
        String url = player.getUrl();
        if (url == null) {
            url = SIMPLE_PLAYER_URL;
        }
        for (ChannelArg arg : args) {
            url = url.replace("{{" + arg.getArgName() + "}}", arg.getArgValue());
        }
        if (webView == null) {
            Log.w(TAG, "webview is null.");
            return;
        }
        webView.loadUrl(url);
        Log.i(TAG, "loadUrl: " + url);
    }

    @Override
    public String onScriptReplace(String script) {
        String channelName = currentChannel.getChannelName();
        if (!TextUtils.isEmpty(channelName)) {
            // An empty or null channel name leaves the placeholder in the script.
            script = script.replace("{{channelName}}", channelName);
        }
        return script;
    }

    /**
     * Runs only the first script of the given type, passing every channel arg as a name-to-value
     * parameter. With no scripts, or with no channel or player, nothing runs.
     */
    private void executeScript(int type) {
        if (currentPlayer == null || currentChannel == null) {
            Log.w(TAG, "executeScript error");
            return;
        }
        List<ChannelArg> channelArgs = currentChannel.getArgs();
        List<PlayerScript> scripts = currentPlayer.getScripts();
        if (scripts == null || scripts.isEmpty()) {
            return;
        }
        for (PlayerScript script : scripts) {
            if (script.getType() == type) {
                Map<String, Object> params = new ArrayMap<>();
                for (ChannelArg arg : channelArgs) {
                    params.put(arg.getArgName(), arg.getArgValue());
                }
                executeScript(script.getContent(), params);
                break;
            }
        }
    }

}
