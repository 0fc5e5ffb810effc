/*
 * Fixed integer ids for binding properties, numbered 0 through 12. DataBinderMapperImpl's
 * convertBrIdToString maps each of these ids back to its name.
 */
package xyz.valtevo.tv;

public class BR {
  public static final int _all = 0;

  public static final int channelInfo = 1;

  public static final int channelName = 2;

  public static final int channelType = 3;

  public static final int description = 4;

  public static final int logo = 5;

  public static final int m = 6;

  public static final int name = 7;

  public static final int number = 8;

  public static final int payInfo = 9;

  public static final int selected = 10;

  public static final int user = 11;

  public static final int vm = 12;
}
