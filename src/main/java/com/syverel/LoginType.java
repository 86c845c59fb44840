/*
 * Names of the account results, passed to IAccountCallback as strings.
 */
package com.syverel;

public enum LoginType {
    Login,
    Switch,
    Bind,
}
