/*
 * Checks BaseRepository's handling of server answers through the UserRepository and
 * OrderRepository returned by BaseRepository.getInstance. A code other than 200 turns into a
 * failed Result carrying the server's message; 401 also clears the login and broadcasts an AUTH
 * intent with isLogin false. The session cookie kept in the cookie MMKV store is what keeps the
 * login valid between calls. await observes a returned LiveData and waits for its first Result.
 */
package xyz.valtevo.tv.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import xyz.valtevo.tv.AppTest;
import xyz.valtevo.tv.model.Result;
import xyz.valtevo.tv.model.User;
import xyz.valtevo.tv.utils.MMKVUtils;
import xyz.valtevo.tv.utils.UserUtils;

/** BaseRepository's rules that jobs 2 and 9–13 rest on: the server's code and message, 401, the session cookie. */
public class BaseRepositoryTest extends AppTest {

    @Test
    public void codeOtherThan200GivesServerMessageAndKeepsLogin() {
        login();
        // A wrong code and a missing order are plain server errors, so the login must survive
        // them.
        assertEquals("验证码错误", await(users().verifyCodeLogin("000000")).getThrowable().getMessage());
        // getOrder hands back its Result directly, so it needs no await.
        assertEquals("订单不存在",
                BaseRepository.getInstance(OrderRepository.class).getOrder(-1L).getThrowable().getMessage());
        assertTrue(UserUtils.isLogin());
    }

    @Test
    public void unauthorizedClearsLoginAndAsksForLogin() {
        login();
        MMKVUtils.createMMKVWithId("cookie").clearAll(); // the server's session is no longer sent
        // With the cookie gone the server answers 401.
        Result<User> answer = await(users().getLoginUser());
        assertEquals("未登录", answer.getThrowable().getMessage());
        assertFalse(UserUtils.isLogin());
        assertNull(UserUtils.getTokenValue());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the latest broadcast is checked, so broadcasts sent during login do not count.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("xyz.valtevo.tv.AUTH", last.getAction());
        assertFalse(last.getBooleanExtra("isLogin", true));
    }

    @Test
    public void sessionCookieIsSentBackAfterLogin() {
        // The same call fails before login, so the openId afterwards proves the login's cookie is
        // sent back.
        assertEquals("未登录", await(users().getLoginUser()).getThrowable().getMessage());
        login();
        assertEquals("u1001", await(users().getLoginUser()).getOrNull().getOpenId());
    }

    private static UserRepository users() {
        return BaseRepository.getInstance(UserRepository.class);
    }

    private static <T> Result<T> await(LiveData<Result<T>> answer) {
        // Observing makes the LiveData active so its value gets set.
        answer.observeForever(r -> { });
        waitFor(() -> answer.getValue() != null);
        return answer.getValue();
    }
}
