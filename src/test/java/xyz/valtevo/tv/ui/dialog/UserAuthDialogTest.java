/*
 * Checks UserAuthDialog, which MainActivity shows under the UserAuthDialog tag either after a 401
 * answer or through showLogin(). press() finds keys in the dialog's GridLayout by their labels and
 * clicks them, and code() reads the typed code. Success is judged from the user MMKV store and
 * UserUtils.isLogin(). In these tests the server accepts 123456 and rejects 99 with a message
 * shown as a toast.
 */
package xyz.valtevo.tv.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import org.junit.Test;

import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.R;
import xyz.valtevo.tv.ui.activity.MainActivity;
import xyz.valtevo.tv.utils.MMKVUtils;
import xyz.valtevo.tv.utils.UserUtils;

/** Job 11: a 401 answer brings up the login dialog, which logs in with a code typed on its keys. */
public class UserAuthDialogTest extends AppTest {

    @Test
    public void unauthorizedAnswerBringsLoginDialogAndGoodCodeLogsIn() {
        MainActivity activity = openBySettingButton();
        // 赞赏App asks the server for an order, which it refuses with 401 while nobody is logged in.
        settings(activity).findPreference("activate_vip").performClick();
        waitFor(() -> loginDialog(activity) != null && loginDialog(activity).getView() != null);
        UserAuthDialog login = loginDialog(activity);

        // Each digit key appends to the code.
        press(login, "1", "2", "3", "4", "5", "6");
        assertEquals("123456", code(login));
        press(login, "登录");
        waitFor(() -> !login.isAdded());
        assertTrue(MMKVUtils.createMMKVWithId("user").getBoolean("is_login", false));
        assertEquals("u1001", MMKVUtils.createMMKVWithId("user").getString("user_id", null));
        assertTrue(UserUtils.isLogin());
    }

    @Test
    public void wrongCodeShowsServerMessageAndKeepsDialog() {
        MainActivity activity = startMain().get();
        activity.showLogin();
        waitFor(() -> loginDialog(activity) != null && loginDialog(activity).getView() != null);
        UserAuthDialog login = loginDialog(activity);

        // The delete key removes the last digit, so 999 becomes 99.
        press(login, "9", "9", "9", "删除");
        assertEquals("99", code(login));
        press(login, "登录");
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertTrue(login.isAdded());
        // After a rejection the dialog stays, and its verify button is enabled again.
        assertTrue(login.requireView().findViewById(R.id.btn_verify).isEnabled());
        assertFalse(UserUtils.isLogin());
    }

    /** Two 401 answers in one go (the VIP dialog asks twice at once) bring up one login dialog. */
    @Test
    public void repeatedLoginRequestsShowOneDialog() {
        MainActivity activity = startMain().get();
        // Two calls in a row must still leave exactly one UserAuthDialog fragment.
        activity.showLogin();
        activity.showLogin();
        waitFor(() -> loginDialog(activity) != null && loginDialog(activity).getView() != null);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserAuthDialog).count());
    }

    private static UserAuthDialog loginDialog(MainActivity activity) {
        return (UserAuthDialog) activity.getSupportFragmentManager().findFragmentByTag("UserAuthDialog");
    }

    private static void press(UserAuthDialog dialog, String... keys) {
        GridLayout grid = dialog.requireView().findViewById(R.id.grid);
        for (String key : keys) {
            // Every button whose label equals the key is clicked; a key with no matching button
            // does nothing.
            for (int i = 0; i < grid.getChildCount(); i++) {
                Button button = (Button) grid.getChildAt(i);
                if (key.contentEquals(button.getText())) {
                    button.performClick();
                }
            }
        }
    }

    private static String code(UserAuthDialog dialog) {
        return ((TextView) dialog.requireView().findViewById(R.id.edit_code)).getText().toString();
    }
}
