/*
 * Common face of one ad slot: load, check readiness, show.
 */
package com.syverel.ads;

public interface IAd {
    void show(int position, String extra);

    boolean isLoaded();

    void load();
}
