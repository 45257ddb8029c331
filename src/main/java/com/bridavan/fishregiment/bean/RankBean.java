package com.bridavan.fishregiment.bean;

/**
 * One angler in a black pit's ranking.
 */
public class RankBean {
    /**
     * Only the avatar is mapped, so the ranking shows nothing else from this bean.
     */
    private String headimgurl;

    public String getHeadimgurl() {
        return headimgurl;
    }
}
