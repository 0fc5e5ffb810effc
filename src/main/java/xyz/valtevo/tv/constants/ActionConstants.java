/*
 * Custom intent action strings for the auth and VIP actions.
 */
package xyz.valtevo.tv.constants;

public class ActionConstants {

    public static final String ACTION_AUTH = "xyz.valtevo.tv.AUTH";
    public static final String ACTION_VIP = "xyz.valtevo.tv.VIP";
}
