/*
 * Drives the live channel screen's WebView callbacks through Robolectric shadows, checking how
 * MainActivity handles requests, page-bridge calls, progress reports and page scripts. intercept
 * builds a request and hands it to the installed WebViewClient, and a null answer means the
 * WebView loads the request itself. bridge calls and advance move the loading panel and its
 * timeout along on the main looper. The saved channel_index picks the starting channel and its
 * player type, so tests that care set it before startMain. The script tests look for the toast
 * reporting that script decryption is not available.
 */
package xyz.valtevo.tv.control;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.ui.activity.MainActivity;
import xyz.valtevo.tv.utils.MMKVUtils;

/** Jobs 18 (stream requests refetched with a Referer), 19 (page bridge) and 20 (player scripts stop at the decrypt stand-in). */
public class WebViewChannelControlTest extends AppTest {

    /**
     * Exact toast text shown when a player script cannot be decrypted; the tests only compare
     * against it, so any change to the app's message must be copied here.
     */
    private static final String DECRYPT_REFUSED = "解析脚本发生异常: nativelib stand-in: script decryption is not available";

    @Test
    public void streamRequestOfSimplePlayerIsRefetchedWithReferer() throws IOException {
        // Index 1 plays the simple player with the cctv2 stream, so the intercepted stream URL
        // belongs to the playing channel.
        MMKVUtils.createMMKV().putInt("channel_index", 1);
        MainActivity activity = startMain().get();
        // The header map is empty, so the Referer the server needs must be added by the refetch
        // itself, not copied from the request.
        WebResourceResponse response = intercept(activity, server.baseUrl() + "streams/cctv2.m3u8", new HashMap<>());
        // the server serves streams only to requests with a Referer
        assertTrue(new String(response.getData().readAllBytes(), UTF_8).startsWith("#EXTM3U"));
    }

    @Test
    public void onlyStreamsAndXRefererRequestsOfSimplePlayersAreRefetched() throws IOException {
        MMKVUtils.createMMKV().putInt("channel_index", 1);
        MainActivity activity = startMain().get();
        // Without X-Referer a non-stream request of the simple player is not intercepted, and the
        // null answer leaves loading to the WebView.
        assertNull(intercept(activity, server.baseUrl() + "player/simple.html", new HashMap<>()));
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Referer", "http://page.example/");
        // With X-Referer the same page is fetched by the app and its body is handed back to the
        // WebView.
        WebResourceResponse page = intercept(activity, server.baseUrl() + "player/simple.html", headers);
        assertTrue(new String(page.getData().readAllBytes(), UTF_8).contains("simple player"));

        // a BASE player loads its own requests
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        // DPAD_DOWN from index 1 moves to index 0, whose first source is the BASE player for
        // cctv1.
        waitForUrl(activity, server.baseUrl() + "player/base.html?cid=cctv1");
        // Even a stream URL gives null here, so requests of a BASE player are not refetched.
        assertNull(intercept(activity, server.baseUrl() + "streams/cctv1.m3u8", new HashMap<>()));
    }

    @Test
    public void pageBridgeDrivesTheLoadingPanelAndToasts() {
        MainActivity activity = startMain().get();
        bridge(activity, "showLoading");
        // 100 ms on the main looper lets the loading text reach the screen.
        advance(100);
        assertTrue(shownTexts(activity.getBinding().main).stream().anyMatch(t -> t.startsWith("正在加载中...")));
        bridge(activity, "hideLoading");
        // 10 s after hideLoading is past the load timeout, so the missing timeout toast proves
        // hideLoading cancelled it.
        advance(10_000);
        assertFalse(shownTexts(activity.getBinding().main).stream().anyMatch(t -> t.startsWith("正在加载中...")));
        assertNotEquals("加载超时，自动换源中...", latestToast());

        // The page's text is passed straight to a toast.
        bridge(activity, "showToast", "页面消息");
        assertEquals("页面消息", latestToast());
    }

    @Test
    public void repeatedShowLoadingPushesTheTimeoutBack() {
        MainActivity activity = startMain().get();
        bridge(activity, "showLoading");
        advance(6000);
        bridge(activity, "showLoading");
        advance(6000);
        // Timeline: the first showLoading at 0 s would time out at 10 s; the second at 6 s moves
        // that to 16 s, so at 12 s there is no timeout toast and at 16.1 s there is.
        assertNotEquals("加载超时，自动换源中...", latestToast());
        advance(4100);
        assertEquals("加载超时，自动换源中...", latestToast());
    }

    @Test
    public void pageProgressShowsInTheLoadingPanelUntil100() {
        MainActivity activity = startMain().get();
        WebView page = (WebView) activity.getBinding().webview.getView();
        // Reports 40% as the WebView would; the panel puts the percentage into its text.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        advance(100);
        assertTrue(shownTexts(activity.getBinding().main).contains("正在加载中...(40%)，请耐心等待"));
        // At 100 the panel is hidden instead of showing 100%.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        advance(100);
        assertFalse(shownTexts(activity.getBinding().main).stream().anyMatch(t -> t.startsWith("正在加载中...")));
    }

    @Test
    public void initScriptAfterPageLoadStopsAtDecryptWithToast() {
        MainActivity activity = startMain().get();
        WebView page = (WebView) activity.getBinding().webview.getView();
        // Finishing the loaded page runs the player's INIT script, which stops at decryption and
        // toasts.
        shadowOf(page).getWebViewClient().onPageFinished(page, loadedUrl(activity.getBinding().webview));
        assertTrue(ShadowToast.showedToast(DECRYPT_REFUSED));
    }

    @Test
    public void switchWithinBasePlayerRunsPlayScriptWithoutReload() {
        // Index 7 is the last channel and plays the BASE player with cid=gdzj, so UP wraps to
        // index 0.
        MMKVUtils.createMMKV().putInt("channel_index", 7);
        MainActivity activity = startMain().get();
        String gdzj = server.baseUrl() + "player/base.html?cid=gdzj";
        assertEquals(gdzj, loadedUrl(activity.getBinding().webview));
        // No script has run yet, so the decryption toast must be absent before the switch.
        assertFalse(ShadowToast.showedToast(DECRYPT_REFUSED));

        // up wraps to channel 1, whose first source uses the same BASE player
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        // Polls up to 50 times 100 ms for the play script's toast.
        for (int i = 0; i < 50 && !ShadowToast.showedToast(DECRYPT_REFUSED); i++) {
            advance(100);
        }
        assertTrue(ShadowToast.showedToast(DECRYPT_REFUSED));
        // The URL is unchanged: the switch ran a script in the loaded page instead of loading
        // cid=cctv1.
        assertEquals(gdzj, loadedUrl(activity.getBinding().webview));
    }

    /** Hands a request to the WebViewClient installed on the system WebView, as the WebView would. */
    private static WebResourceResponse intercept(MainActivity activity, String url, Map<String, String> headers) {
        WebView page = (WebView) activity.getBinding().webview.getView();
        // Only the URL and headers come from the caller; the request is always a subresource GET
        // with no redirect and no gesture.
        WebResourceRequest request = new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return false;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                // Returns the caller's map itself, so the headers put in before the call are the
                // ones the client reads.
                return headers;
            }
        };
        // The client's answer is returned as is; null means it declined to intercept.
        return shadowOf(page).getWebViewClient().shouldInterceptRequest(page, request);
    }
}
