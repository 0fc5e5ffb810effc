/*
 * Plays a Video through a player web page. setCurrentMovieItem records the video and its player,
 * then loads the player URL with the video URL encoded into its "{{url}}" placeholder. When the
 * page reports init, the player's first INIT script runs with no parameters. onTouchEvent returns
 * the disableTouchEvent flag, which starts as whether the device is a TV and can be changed by
 * setDisableTouchEvent.
 */
package xyz.valtevo.tv.control;

import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

import java.util.List;

import xyz.valtevo.tv.constants.ScriptTypeConstants;
import xyz.valtevo.tv.entity.Video;
import xyz.valtevo.tv.model.Movie;
import xyz.valtevo.tv.model.Player;
import xyz.valtevo.tv.model.PlayerScript;
import xyz.valtevo.tv.utils.DeviceUtils;

public class WebViewMovieControl extends WebviewControl {

    private static final String TAG = "WebViewMovieControl";

    private boolean disableTouchEvent;

    public void setDisableTouchEvent(boolean disableTouchEvent) {
        this.disableTouchEvent = disableTouchEvent;
    }

    private Player currentPlayer;
    private Video currentMovieItem;

    public WebViewMovieControl(WebView webView) {
        super(webView);
        // Initial touch setting comes from the device type; setDisableTouchEvent can override it
        // later.
        this.disableTouchEvent = DeviceUtils.isTV(webView.getContext());
    }

    public void setCurrentMovieItem(Video currentMovieItem) {
        // A null item is ignored, so the previous item, player and page stay.
        if (currentMovieItem == null) {
            return;
        }
        this.currentMovieItem = currentMovieItem;
        this.currentPlayer = currentMovieItem.getPlayer();
        loadUrl(currentMovieItem);
    }

    @Override
    public boolean onTouchEvent(View view, MotionEvent event) {
        return disableTouchEvent;
    }

    public void setCurrentMovie(Movie movie) {

    }

    public void test() {
        webView.loadUrl("https://jx.xmflv.com/?url=https://v.youku.com/video?s=abd8da2f085b4b659233");
    }

    private void loadUrl(Video movieItem) {
        // Reads the player from the item itself, the same object setCurrentMovieItem stored in
        // currentPlayer.
        Player player = movieItem.getPlayer();
        if (player == null) {
            Log.w(TAG, "currentPlayer is null");
            return;
        }
        String url = player.getUrl();
        // The player URL is expected to contain "{{url}}". The video's URL is inserted encoded, so
        // its own query and fragment stay part of it.
        url = url.replace("{{url}}", Uri.encode(movieItem.getUrl()));
        // Example: a video URL ending in "?s=1" is inserted as "%3Fs%3D1".
        webView.loadUrl(url);
        Log.i(TAG, "loadUrl: " + url);
    }

    @Override
    public void onPageInit() {
        Log.i(TAG, "onPageInit");
        if (currentPlayer == null) {
            Log.w(TAG, "currentPlayer is null");
            return;
        }
        List<PlayerScript> scripts = currentPlayer.getScripts();
        if (scripts == null || scripts.isEmpty()) {
            return;
        }
        // Only the first INIT script runs; later ones of that type are skipped.
        for (PlayerScript script : scripts) {
            if (script.getType() == ScriptTypeConstants.INIT) {
                executeScript(script.getContent(), null);
                break;
            }
        }
    }
}
