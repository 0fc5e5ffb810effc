/*
 * Read-only login answer carrying the user id and a token as name and value. Nothing assigns the
 * fields here, so expireTime stays 0 unless filled from outside.
 */
package xyz.valtevo.tv.model;

/**
 * Login answer of user/verifyCode. expireTime is in epoch milliseconds.
 */
public class UserAuth {
    private String userId;

    private String tokenName;

    private String tokenValue;

    private long expireTime;

    public String getUserId() {
        return userId;
    }

    public String getTokenName() {
        return tokenName;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
