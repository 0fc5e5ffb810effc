/*
 * Checks ActivateVipDialog and CustomChannelDialog for a user logged in through AppTest's login().
 * The dialogs are opened from the settings preference fragment by click(), and texts() collects
 * their text in layout order. qrCode() decodes their QR images back to text with the ZXing reader.
 * polls() counts order polls from the dialog's log lines, so the test depends on the
 * ActivateVipDialog log tag and the format of its getOrder message.
 */
package xyz.valtevo.tv.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.R;
import xyz.valtevo.tv.ui.activity.MainActivity;
import xyz.valtevo.tv.utils.MMKVUtils;
import xyz.valtevo.tv.utils.UserUtils;

/** Jobs 12 and 13: the VIP (activate) dialog and the custom channel dialog of a logged-in user. */
public class VipDialogsTest extends AppTest {

    @Test
    public void activateDialogShowsOrderAndPollsItWhileShown() throws InterruptedException {
        login();
        PreferenceFragmentCompat settings = settings(openBySettingButton());
        long shown = System.currentTimeMillis();
        ActivateVipDialog vip = (ActivateVipDialog) click(settings, "activate_vip", "ActivateVipDialog");
        // Waits until both the user line and a decodable QR code are shown, then checks all five
        // text lines in order.
        waitFor(() -> texts(vip.requireView()).contains("用户: u1001") && qrCode(vip) != null);
        assertEquals(List.of("扫码赞赏App", "支付金额: 6.66", "可使用30天", "用户: u1001", "到期时间: 未开通"),
                texts(vip.requireView()));
        assertTrue(qrCode(vip).startsWith(server.baseUrl() + "pay/"));

        // Two unpaid polls have taken at least 3 s of wall time since the dialog was opened.
        waitFor(() -> polls() >= 2);
        assertTrue(System.currentTimeMillis() - shown >= 3000);
        // The order stays unpaid: nothing changes.
        assertTrue(vip.isAdded());
        assertFalse(UserUtils.IS_VIP);
        assertFalse(ShadowToast.showedToast("赞赏成功，可使用自定义功能"));

        vip.dismiss();
        waitFor(() -> !vip.isAdded());
        int polled = polls();
        // Sleeps on the real clock, the same clock the poll timing above was measured on.
        Thread.sleep(3200);
        assertTrue(polls() <= polled + 1); // at most the poll already under way
    }

    @Test
    public void showVipWhileItIsShownKeepsTheOneDialog() {
        login();
        MainActivity activity = startMain().get();
        // Calling showVip a second time while the dialog is shown leaves it added.
        activity.showVip();
        advance(100);
        activity.showVip();
        advance(100);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ActivateVipDialog").isAdded());
    }

    @Test
    public void customChannelClosesForNonVipAndReloadsChannels() {
        login();
        PreferenceFragmentCompat settings = settings(openBySettingButton());
        MainActivity activity = (MainActivity) settings.requireActivity();
        // A stale list in the cache must not come back.
        MMKVUtils.createMMKVWithId("channel").putString("channel_list", "[{\"id\":99,\"channelName\":\"旧频道\"}]");
        // For a user who is not a VIP, the custom dialog closes itself with a toast. The channel
        // list is then fetched again, and its 8 server channels replace the stale cached entry.
        Fragment custom = click(settings, "custom_channel", "CustomChannelDialog");
        assertNotNull(custom);
        waitFor(() -> !custom.isAdded());
        assertTrue(ShadowToast.showedToast("请先赞赏本App"));
        // The default is the stale name, so a missing key also keeps the wait going.
        waitFor(() -> !MMKVUtils.createMMKVWithId("channel").getString("channel_list", "旧频道").contains("旧频道"));
        assertEquals(8, activity.getMainViewModel().getChannelList().getValue().size());
    }

    /** The QR code carries the stored token even when the server has forgotten the session (401). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the dialog scales the code to its 200 dp image
    public void customChannelQrCodeCarriesLoginToken() {
        login();
        String token = UserUtils.getTokenValue();
        PreferenceFragmentCompat settings = settings(openBySettingButton());
        // The cookie store is cleared after the token was read, so the dialog's request goes
        // without a session.
        MMKVUtils.createMMKVWithId("cookie").clearAll();
        CustomChannelDialog custom = (CustomChannelDialog) click(settings, "custom_channel", "CustomChannelDialog");
        waitFor(() -> qrCode(custom) != null && ShadowToast.showedToast("未登录"));
        assertEquals("https://admin.example/live/channel/custom?tokenName=satoken&tokenValue=" + token, qrCode(custom));
        assertTrue(custom.isAdded());
    }

    private static int polls() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ActivateVipDialog")) {
            // Counts only getOrder lines whose order is still unpaid (status=0).
            if (item.msg.startsWith("getOrder: Order{") && item.msg.contains("status=0")) {
                n++;
            }
        }
        return n;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Walks the tree depth first, so texts come in child order; TextView subclasses such as
        // buttons count too.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The text of the QR code that the dialog's iv_qrcode shows, or null while it shows none. */
    private static String qrCode(Fragment dialog) {
        ImageView image = dialog.requireView().findViewById(R.id.iv_qrcode);
        // Returns null while no bitmap is set, so that waitFor can retry.
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // ARGB pixels row by row, with a stride equal to the width, as RGBLuminanceSource reads
        // them.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            throw new AssertionError("no QR code in the image", e);
        }
    }
}
