package com.syverel.ads;

/**
 * One ad slot to create: its type, its id and its config as JSON.
 */
public class AdConfig {
    /**
     * All fields are final, so a config cannot change once built.
     */
    public final TTAds.AdType adType;
    public final String id;
    /**
     * Kept as raw JSON text; nothing here parses or checks it.
     */
    public final String jsonParams;

    public AdConfig(TTAds.AdType adType, String id, String jsonParams) {
        this.adType = adType;
        this.id = id;
        this.jsonParams = jsonParams;
    }
}
