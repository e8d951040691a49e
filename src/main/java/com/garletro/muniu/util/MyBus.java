/*
 * Hands every caller one shared Otto Bus, so posts reach all registered subscribers.
 */
package com.garletro.muniu.util;

import com.squareup.otto.Bus;

/**
 * 全局唯一的事件总线（切换公司、绑定公司成功等通知）。
 */
public class MyBus {

    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }
}
