/*
 * Plain data holder for the logged-in user passed to IAccountCallback.
 */
package com.syverel;

public class LoginUser {
    public String openId;
    public boolean adult;
    public String head;
    public String nickName;
    public String loginType;
}
