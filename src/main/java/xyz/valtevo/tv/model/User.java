package xyz.valtevo.tv.model;

/**
 * The logged-in user. vipExpireTime is in epoch milliseconds, null when the user is not VIP.
 */
public class User {
    private String openId;

    private Long vipExpireTime;

    private String vipExpireTimeStr;

    public String getOpenId() {
        return openId;
    }

    public Long getVipExpireTime() {
        return vipExpireTime;
    }

    public String getVipExpireTimeStr() {
        return vipExpireTimeStr;
    }
}
