/*
 * Callback run once the game SDK reports successful initialization.
 */
package com.syverel;

public interface IOhayooInitCallback {
    void onOhayooInit();
}
