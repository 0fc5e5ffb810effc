/*
 * Checks how MainActivity reacts to CONNECTIVITY_ACTION broadcasts and to its exit button. Network
 * state is switched through the Robolectric ConnectivityManager shadow, and each change is
 * delivered by networkChanged(), which broadcasts and then waits. The exit test installs a
 * SecurityManager that turns System.exit into an ExitTrapped exception, then restores the previous
 * manager.
 */
package xyz.valtevo.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.security.Permission;

import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.R;
import xyz.valtevo.tv.utils.MMKVUtils;

/** Jobs 15 and 17: network loss and reconnection on the main screen; the exit button. */
public class NetworkAndExitTest extends AppTest {

    @Test
    public void reconnectReloadsChannelsAndPageAndLossIsTold() {
        MainActivity activity = startMain().get();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        ShadowWebView page = shadowOf((android.webkit.WebView) activity.getBinding().webview.getView());
        // The reload count is taken before any broadcast, so the later check counts only the
        // reload caused by the reconnect.
        int reloads = page.getReloadInvocations();

        networkChanged(activity); // still connected: nothing happens
        assertFalse(ShadowToast.showedToast("网络已连接，正在刷新"));
        assertFalse(ShadowToast.showedToast("网络已断开连接，请检查网络连接"));

        // A null active network counts as disconnected.
        shadowOf(manager).setActiveNetworkInfo(null);
        networkChanged(activity);
        assertEquals("网络已断开连接，请检查网络连接", latestToast());

        // The cache now holds two channels: a reload shows them.
        String cached = MMKVUtils.createMMKVWithId("channel").getString("channel_list", null);
        // Keeping only the first two entries of the cached JSON array lets the channel count after
        // the reconnect show that the list was reloaded from the cache.
        JsonArray two = new JsonArray();
        two.add(JsonParser.parseString(cached).getAsJsonArray().get(0));
        two.add(JsonParser.parseString(cached).getAsJsonArray().get(1));
        MMKVUtils.createMMKVWithId("channel").putString("channel_list", two.toString());
        shadowOf(manager).setActiveNetworkInfo(connected);
        networkChanged(activity);
        assertEquals("网络已连接，正在刷新", latestToast());
        // The reconnect reloads the page exactly once.
        assertEquals(reloads + 1, page.getReloadInvocations());
        waitFor(() -> activity.getMainViewModel().getChannelList().getValue().size() == 2);
    }

    @Test
    public void exitButtonEndsTheProcess() {
        MainActivity activity = startMain().get();
        SecurityManager previous = System.getSecurityManager();
        // Both checkPermission forms are no-ops, so everything else the test does is allowed; only
        // checkExit throws, carrying the exit status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped(status);
            }
        });
        try {
            activity.findViewById(R.id.btn_exit).performClick();
            // Reached only if the click returned without calling exit.
            fail("the process did not exit");
        } catch (ExitTrapped e) {
            assertEquals(0, e.status);
        } finally {
            // Restores the previous manager even when the test fails, so later tests can exit
            // normally.
            System.setSecurityManager(previous);
        }
    }

    private static void networkChanged(MainActivity activity) {
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The condition is true at once; the call gives the broadcast's handling a chance to run
        // before the asserts.
        waitFor(() -> true);
    }

    /**
     * Unchecked, so it can be thrown from checkExit and travel up through the click to the catch.
     */
    private static class ExitTrapped extends SecurityException {
        final int status;

        ExitTrapped(int status) {
            this.status = status;
        }
    }
}
