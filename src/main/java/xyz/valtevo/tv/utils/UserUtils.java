/*
 * Keeps the login session in the separate MMKV store named by ID. login writes the expiry, flag,
 * tokens and user id, then broadcasts ACTION_AUTH. exitLogin broadcasts first and then clears the
 * store. VIP state lives only in a static field.
 */
package xyz.valtevo.tv.utils;

import android.content.Intent;

import xyz.valtevo.tv.App;
import xyz.valtevo.tv.constants.ActionConstants;
import xyz.valtevo.tv.model.UserAuth;

public class UserUtils {

    public static final String ID = "user";
    public static boolean IS_VIP = false;

    public static boolean isLogin() {
        // The expiry is compared with System.currentTimeMillis(), so it must be stored in epoch
        // milliseconds. A missing value reads as 0 and counts as logged out.
        long expireTime = MMKVUtils.createMMKVWithId(ID).getLong("login_expired_time", 0);
        return MMKVUtils.createMMKVWithId(ID).getBoolean("is_login", false) && expireTime > System.currentTimeMillis();
    }

    public static void exitLogin() {
        showLogin(true);
        MMKVUtils.createMMKVWithId(ID).clear();
    }

    public static String getTokenName() {
        return MMKVUtils.createMMKVWithId(ID).getString("token_name", null);
    }

    public static String getTokenValue() {
        return MMKVUtils.createMMKVWithId(ID).getString("token_value", null);
    }

    public static void login(UserAuth userAuth) {
        MMKVUtils.createMMKVWithId(ID)
                .putLong("login_expired_time", userAuth.getExpireTime())
                .putBoolean("is_login", true)
                .putString("token_name", userAuth.getTokenName())
                .putString("token_value", userAuth.getTokenValue())
                .putString("user_id", userAuth.getUserId());
        showLogin(false);
    }

    public static String getUser() {
        return MMKVUtils.createMMKVWithId(ID).getString("user_id", "");
    }

    public static void showLogin(boolean isShowLogin) {
        // The isLogin extra carries the inverse of the argument, so it is true when the login
        // screen should be hidden.
        App.getContext().sendBroadcast(new Intent(ActionConstants.ACTION_AUTH).putExtra("isLogin", !isShowLogin));
    }

    public static boolean isVip() {
        return IS_VIP;
    }
}
