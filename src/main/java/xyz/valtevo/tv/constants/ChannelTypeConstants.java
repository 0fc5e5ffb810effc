/*
 * Integer content-type codes: live channels are 0, movies 1.
 */
package xyz.valtevo.tv.constants;

public class ChannelTypeConstants {

    public static final int LIVE = 0;
    public static final int MOVIE = 1;
}
