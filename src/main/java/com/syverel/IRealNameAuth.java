/*
 * Callbacks for anti-addiction triggers, real-name authentication and the device's auth status
 * query; the last two report success and failure separately.
 */
package com.syverel;

/**
 * 实名认证与防沉迷回调
 */
public interface IRealNameAuth {
    // 防沉迷触发，exit：是否需要退出游戏
    void onAntiAddiction(int errCode, boolean exit);

    // 实名认证结果
    void onAuthSucceed(boolean valid, boolean adult);

    void onAuthFailed(int code, String message);

    // 设备实名状态查询结果
    void onCheckAuthSucceed(boolean valid, boolean adult);

    void onCheckAuthFailed(int code, String message);
}
