/*
 * Carries one boolean set at construction. Its accessors isHome and setHome expose it as a bean
 * property named home.
 */
package com.bridavan.fishregiment.bean;

/**
 * 类描述:加载完成时点击底部Tab的数据冲突问题解决类
 */
public class RefreshTabClickBean {
    private boolean isHome;

    public RefreshTabClickBean(boolean isHome) {
        this.isHome = isHome;
    }

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean home) {
        isHome = home;
    }
}
