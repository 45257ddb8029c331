package com.bridavan.fishregiment.bean;

import java.io.Serializable;

/**
 * The WeChat sign-in: the WeChat profile plus this device, and the phone and SMS code when the
 * number must be bound. The whole object is the wx_login request body.
 */
public class WxMemberInfo implements Serializable {
    private String headimgurl;
    private String nickname;
    private String equipmentno;
    private String login_ip;
    /**
     * Stays null, like verification_code, unless the phone number must be bound.
     */
    private String mobile;
    private String verification_code;
    /** The code of WeChat's sign-in answer (SendAuth.Resp), for the backend to trade for the account. */
    private String code;

    /**
     * Only headimgurl and nickname have getters; both come from the WeChat profile.
     */
    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setEquipmentno(String equipmentno) {
        this.equipmentno = equipmentno;
    }

    public void setLogin_ip(String login_ip) {
        this.login_ip = login_ip;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
