/*
 * Receiver for a splash-ad strategy trigger, identified by an integer type.
 */
package com.syverel.ads.listeners;

public interface ISplashStrategyListener {
    /**
     * 触发开屏广告策略
     */
    void onTriggerStrategy(int type);
}
