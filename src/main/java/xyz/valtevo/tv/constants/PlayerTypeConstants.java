/*
 * Player type codes; WebViewChannelControl branches its page loading on these.
 */
package xyz.valtevo.tv.constants;

public class PlayerTypeConstants {

    public static final int BASE = 0;
    public static final int SIMPLE = 1;
}
