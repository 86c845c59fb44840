/* Stand-in for the ad mediation SDK's GDT options (can't be had here), held as set. */
package com.bytedance.msdk.api;

/**
 * The options are only stored, and nothing here reads them, whereas the real SDK applies them to
 * GDT ad playback.
 */
public class GDTExtraOption {
    public boolean autoPlayMuted;
    public boolean detailPageMuted;
    public int autoPlayPolicy;
    public boolean enableUserControl;
    public boolean enableDetailPage;
    public int maxVideoDuration;
    public int minVideoDuration;

    public static class Builder {
        private final GDTExtraOption option = new GDTExtraOption();

        public Builder setGDTAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public Builder setGDTDetailPageMuted(boolean muted) {
            option.detailPageMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public Builder setGDTEnableUserControl(boolean enable) {
            option.enableUserControl = enable;
            return this;
        }

        public Builder setGDTEnableDetailPage(boolean enable) {
            option.enableDetailPage = enable;
            return this;
        }

        public Builder setGDTMaxVideoDuration(int seconds) {
            option.maxVideoDuration = seconds;
            return this;
        }

        public Builder setGDTMinVideoDuration(int seconds) {
            option.minVideoDuration = seconds;
            return this;
        }

        public GDTExtraOption build() {
            return option;
        }
    }
}
