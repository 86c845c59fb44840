package com.syverel;

/**
 * 登录回调
 **/
public interface IAccountCallback {

    // 登录成功
    // type 类型：Login:登录成功，Bind:绑定成功，Switch:切换账号成功
    void onSuccess(String type, LoginUser user);

    // 登录失败
    // type 类型：Login:登录失败，Bind:绑定失败，Switch:切换失败
    void onFailed(String type, int code, String message);
}
