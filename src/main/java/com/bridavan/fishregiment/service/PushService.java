/*
 * A JPush JCommonService subclass whose constructor only calls the superclass constructor.
 */
package com.bridavan.fishregiment.service;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送服务
 */
public class PushService extends JCommonService {
    public PushService() {
        super();
    }

}
