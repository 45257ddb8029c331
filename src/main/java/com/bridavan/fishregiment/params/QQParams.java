/*
 * Mutable holder for a QQ sign-in answer, filled in field by field through setters.
 */
package com.bridavan.fishregiment.params;

/**
 * What QQ sign-in answers: token, code, expiry, open id, refresh token and state.
 */
public class QQParams {

    /**
     * Each field stays null until its setter runs.
     */
    private String accessToken;
    private String code;
    /**
     * Kept as the text received; nothing here turns it into a number or a time.
     */
    private String expiresIn;
    private String openid;
    private String refreshToken;
    private String state;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setState(String state) {
        this.state = state;
    }
}
