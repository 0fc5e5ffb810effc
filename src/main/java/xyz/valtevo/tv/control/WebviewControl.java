/*
 * Wraps a Tencent smtt WebView for a screen driven by a remote control. init configures the
 * settings and installs the inner page client and chrome client, which send finished loads to the
 * abstract onPageInit, progress to an optional listener and request interception to the
 * overridable onInterceptRequest. Scripts go through executeScript, which decrypts them and fills
 * {{name}} placeholders before evaluation. Remote-control keys are relayed to same-named global
 * JavaScript functions in the page. The webView field is shared by all of this and is nulled by
 * destroy, and only resume and stop guard against that null afterwards.
 */
package xyz.valtevo.tv.control;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xyz.valtevo.nativelib.NativeScriptCrypto;
import xyz.valtevo.tv.event.DPadEvent;
import xyz.valtevo.tv.utils.ToastUtils;

/**
 * Subclasses must supply onPageInit and may override the onScriptReplace, onTouchEvent and
 * onInterceptRequest hooks; the key callbacks come from DPadEvent.
 */
public abstract class WebviewControl implements DPadEvent {

    /**
     * Receives the page load progress reported by MyWebViewChromeClient, from 0 to 100.
     */
    public interface OnProgressListener {
        void onProgressChanged(int newProgress);
    }

    private static final String TAG = "WebviewControl";

    /**
     * Desktop browser user agent string, applied to the page settings in init.
     */
    private static final String UA = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/149.0.0.0 Safari/537.36";

    /**
     * One client instance per control; once init installs it, it routes page events back to this
     * object's hooks.
     */
    private final MyWebViewClient myWebViewClient = new MyWebViewClient();

    protected WebView webView;

    /**
     * Stays null until setProgressListener is called; progress updates are dropped while it is
     * null.
     */
    private OnProgressListener progressListener;

    protected WebviewControl(WebView webView) {
        this.webView = webView;
    }

    public void setProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Must run before a page loads, because without it the clients are not attached and
     * onPageInit, progress and interception never fire.
     */
    public void init() {
        WebSettings settings = webView.getSettings();

        // 1. 基础
        settings.setAllowContentAccess(true);
        settings.setJavaScriptEnabled(true);

        settings.setUserAgent(UA);

        // 2. 存储
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许 JS 自动打开窗口
        settings.setDomStorageEnabled(true); // 开启 localStorage / sessionStorage
        settings.setDatabaseEnabled(true);   // 开启 DB 存储

        // 3. 资源访问
        settings.setAllowFileAccess(true);    // 允许文件访问
        // Pages loaded from file URLs stay blocked from reading other files or origins, even
        // though general file access is on.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);

        // 4. 收敛交互与 UI 干扰
        settings.setSupportZoom(false);             // 禁用缩放
        settings.setDisplayZoomControls(false);     // 隐藏缩放控件

        // 5. 缓存与定位
        settings.setAppCacheEnabled(true); // 开启应用缓存
        settings.setGeolocationEnabled(true); // 允许调用地理/定位 API

        // 6. 媒体播放
        settings.setMediaPlaybackRequiresUserGesture(false); // 自动播放视频
        settings.setSupportMultipleWindows(false); // 禁止多窗口

        webView.setWebViewClient(myWebViewClient);
        webView.setWebChromeClient(new MyWebViewChromeClient());

        // 禁用 WebView 焦点
        webView.setFocusable(false);
        // The listener returns onTouchEvent's result, and the default of true consumes every
        // touch. The page then gets no touch input and is driven only through the key callbacks
        // below.
        webView.setOnTouchListener(this::onTouchEvent);
    }

    public void refresh() {
        webView.reload();
    }

    /**
     * Tears the view down in order: stop the current load, switch to a blank page, drop history
     * and child views, then destroy. Nulling the field makes resume and stop no-ops afterwards.
     */
    public void destroy() {
        if (webView == null) {
            return;
        }
        Log.i(TAG, "destroy");
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
        webView = null;

    }

    /**
     * Called from the chrome client on each progress change; it does nothing when no listener is
     * set.
     */
    public void setProgress(int progress) {
        if (progressListener != null) {
            progressListener.onProgressChanged(progress);
        }
    }

    /**
     * Decrypts the script with NativeScriptCrypto. When args is non-null, it replaces each {{key}}
     * with the value's toString; for example, args {id=42} turns "load('{{id}}')" into
     * "load('42')". Placeholders with no matching key remain in the text as written.
     */
    public void executeScript(String script, Map<String, Object> args) {
        try {
            script = NativeScriptCrypto.decrypt(script);

            if (args != null) {
                Log.i(TAG, "args: " + args);
                for (Map.Entry<String, Object> entry : args.entrySet()) {
                    String argName = entry.getKey();
                    // A null value throws a NullPointerException here, which the catch below
                    // reports like any other failure.
                    String argValue = entry.getValue().toString();
                    Log.i(TAG, "argName: " + argName + ", argValue: " + argValue);
                    script = script.replace("{{" + argName + "}}", argValue);
                }
                // The subclass hook runs only when args is given; a null args map skips both
                // substitution and onScriptReplace.
                script = onScriptReplace(script);
            }

            Log.i(TAG, "evaluateJavaScript script: " + script);
            // The result callback is null, so the script's return value is discarded.
            webView.evaluateJavascript(script, null);
        } catch (Exception e) {
            // Any failure in decryption or substitution is logged and shown as a toast instead of
            // propagating, and nothing is evaluated.
            Log.e(TAG, "executeScript: " + e.getMessage());
            ToastUtils.showToast("解析脚本发生异常: " + e.getMessage());
        }
    }

    public void resume() {
        if (webView == null) {
            return;
        }
        webView.onResume();
        webView.resumeTimers();
    }

    public void stop() {
        if (webView == null) {
            return;
        }
        webView.onPause();
    }

    /**
     * Replays a WebView request over HttpURLConnection and returns the response body stream, or
     * null on any failure. On success the caller owns the stream and its open connection.
     */
    public InputStream getInputStream(WebResourceRequest request) {
        Map<String, String> requestHeaders = request.getRequestHeaders();
        String url = request.getUrl().toString();
        // The request body is taken from a custom X-Body header; the loop below also forwards that
        // header along with the others.
        String postData = requestHeaders.get("X-Body");

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();

            // Connecting and reading each time out after 10 seconds, and a timeout ends in the
            // catch, which returns null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(request.getMethod());
            for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }

            // A missing or empty X-Body sends no body, whatever the method is.
            if (postData != null && !postData.isEmpty()) {
                connection.setDoOutput(true);
                OutputStream os = connection.getOutputStream();
                os.write(postData.getBytes(StandardCharsets.UTF_8));
                os.close();
            }

            // For status codes of 400 and above, getInputStream throws, so those responses also
            // end in the catch and return null.
            return connection.getInputStream();
        } catch (Exception e) {
            // The connection is disconnected only on failure; on success it stays open for the
            // returned stream.
            if (connection != null) {
                connection.disconnect();
            }
            return null;
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i(TAG, "onPageStarted: " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i(TAG, "onPageFinished: " + url);

            // Fires the subclass hook after each finished load, including each reload started by
            // refresh.
            WebviewControl.this.onPageInit();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Both arguments may be null, so they are checked before logging; load errors are only
            // logged.
            CharSequence errorMsg = error != null ? error.getDescription() : null;
            Uri requestUrl = request != null ? request.getUrl() : null;
            Log.i(TAG, "onReceivedError: " + errorMsg + ", url=" + requestUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            super.onReceivedHttpError(view, request, response);
            int statusCode = response != null ? response.getStatusCode() : -1;
            Uri requestUrl = request != null ? request.getUrl() : null;
            Log.i(TAG, "onReceivedHttpError: status=" + statusCode + ", url=" + requestUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            String errorText = error != null ? error.toString() : null;
            Log.w(TAG, "onReceivedSslError: " + errorText);
            // Cancelling aborts the load on any certificate error, so a page with an invalid
            // certificate does not load.
            if (handler != null) {
                handler.cancel();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // A non-null response from the subclass replaces the network load; null falls back to
            // the default handling.
            WebResourceResponse result = WebviewControl.this.onInterceptRequest(request);
            if (result != null) {
                return result;
            }

            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView itself follow every link and redirect.
            return false;
        }
    }

    private class MyWebViewChromeClient extends WebChromeClient {
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Grants each requested resource except camera and microphone capture. For example, a
            // request for video capture plus one other resource gets only the other resource, and
            // a request for audio capture alone is denied.
            String[] resources = request.getResources();
            List<String> granted = new ArrayList<>();
            if (resources != null) {
                for (String resource : resources) {
                    if (!PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)
                            && !PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                        granted.add(resource);
                    }
                }
            }
            if (granted.isEmpty()) {
                request.deny();
            } else {
                request.grant(granted.toArray(new String[0]));
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            WebviewControl.this.setProgress(newProgress);
        }
    }

    /**
     * Hook for final edits to a script after placeholder substitution; the default returns the
     * script unchanged.
     */
    public String onScriptReplace(String script) {
        return script;
    }

    /**
     * The default consumes all touches; returning false instead would pass them to the WebView.
     */
    public boolean onTouchEvent(View v, MotionEvent event) {
        return true;
    }

    /**
     * Null means no interception; returning a response serves the request without the network.
     */
    public WebResourceResponse onInterceptRequest(WebResourceRequest request) {
        return null;
    }

    // 页面加载完成后回调
    public abstract void onPageInit();

    ///////////////////////////////////////////////////////////////////
    // dpad event
    ///////////////////////////////////////////////////////////////////
    @Override
    public boolean onOk() {
        // Calls the page's global onOk(). Each key below follows the same pattern, and the return
        // value comes from DPadEvent's default, not from the page.
        webView.evaluateJavascript("onOk();", null);
        return DPadEvent.super.onOk();
    }

    @Override
    public boolean onDPadUp() {
        webView.evaluateJavascript("onDPadUp();", null);
        return DPadEvent.super.onDPadUp();
    }

    @Override
    public boolean onDPadRight() {
        webView.evaluateJavascript("onDPadRight();", null);
        return DPadEvent.super.onDPadRight();
    }

    @Override
    public boolean onDPadDown() {
        webView.evaluateJavascript("onDPadDown();", null);
        return DPadEvent.super.onDPadDown();
    }

    @Override
    public boolean onDPadLeft() {
        webView.evaluateJavascript("onDPadLeft();", null);
        return DPadEvent.super.onDPadLeft();
    }

    @Override
    public boolean onNumber(int number) {
        // The number is inlined as a literal; for example, 7 becomes "onNumber(7);".
        webView.evaluateJavascript("onNumber(" + number + ");", null);
        return DPadEvent.super.onNumber(number);
    }

    @Override
    public boolean onMenu() {
        webView.evaluateJavascript("onMenu();", null);
        return DPadEvent.super.onMenu();
    }
}
