/*
 * Key names for stored settings and session values, grouped as channel selection, screen
 * orientation and lock, slide gestures, web view scaling, X5 install state, login session and
 * token, TV mode and boot start. Each key must stay unique and unchanged, because values saved
 * under an old name would no longer be found.
 */
package xyz.valtevo.tv.constants;

public class SPKeyConstants {
    public static final String CHANNEL_INDEX = "channel_index";
    public static final String CHANNEL_LIST = "channel_list";
    public static final String CHANNEL_SINGLE = "channel_single";
    public static final String PORTRAIT_MODE = "portrait_mode";
    public static final String REVERSE_DIRECTION = "reverse_direction";
    public static final String LOCK_MODE = "lock_mode";
    public static final String SLIDE_SWITCH_SOURCE = "slide_switch_source";
    public static final String SLIDE_SWITCH_CHANNEL = "slide_switch_channel";
    public static final String SCALE_WEBVIEW = "scale_webview";
    public static final String SCALE_WEBVIEW_VALUE = "scale_webview_value";
    /**
     * Written as final static; the modifier order has no effect.
     */
    public final static String IS_INSTALL_X5 = "is_install_x5";
    public static final String IS_LOGIN = "is_login";
    public static final String USER_ID = "user_id";
    public static final String TOKEN_NAME = "token_name";
    public static final String TOKEN_VALUE = "token_value";
    /**
     * Belongs with IS_LOGIN, USER_ID and the token keys as one session group.
     */
    public static final String LOGIN_EXPIRED_TIME = "login_expired_time";
    public static final String TV_MODE = "tv_mode";
    public static final String BOOT_AUTO_START = "boot_auto_start";
}
