/*
 * Builds the video playback options used in the full-screen and rewarded ad request DTOs. Each
 * call returns a newly built option with the same settings: sound on at volume 1, plus GDT extras
 * with unmuted playback, user control off, detail page on and duration bounds of 5 and 15.
 */
package com.syverel.ads;

import com.bytedance.msdk.api.GDTExtraOption;
import com.ss.union.game.sdk.ad.ad_mediation.video.LGMediationAdVideoOption;

public class VideoOptionUtil {

    /**
     * 全屏视频广告的视频选项
     */
    public static LGMediationAdVideoOption getVideoOption() {
        GDTExtraOption gdtExtraOption = new GDTExtraOption.Builder()
                .setGDTAutoPlayMuted(false)
                .setGDTDetailPageMuted(false)
                .setAutoPlayPolicy(0)
                .setGDTEnableUserControl(false)
                .setGDTEnableDetailPage(true)
                .setGDTMaxVideoDuration(15)
                .setGDTMinVideoDuration(5)
                .build();

        return new LGMediationAdVideoOption.Builder()
                .setMuted(false) // 设置播放视频时的静音状态。true:静音播放; false:非静音播放.
                .setAdMobAppVolume(1) // 设置播放视频的音量大小
                .setGDTExtraOption(gdtExtraOption) // 设置广点通特有功能.
                .build();
    }


    /**
     * Same settings as getVideoOption, kept in a separate method so changing one ad type does not
     * affect the other.
     */
    public static LGMediationAdVideoOption getRewardVideoOption() {
        GDTExtraOption gdtExtraOption = new GDTExtraOption.Builder()
                .setGDTAutoPlayMuted(false)
                .setGDTDetailPageMuted(false)
                .setAutoPlayPolicy(0)
                .setGDTEnableUserControl(false)
                .setGDTEnableDetailPage(true)
                .setGDTMaxVideoDuration(15)
                .setGDTMinVideoDuration(5)
                .build();

        return new LGMediationAdVideoOption.Builder()
                .setMuted(false) // 设置播放视频时的静音状态。true:静音播放; false:非静音播放.
                .setAdMobAppVolume(1) // 设置播放视频的音量大小
                .setGDTExtraOption(gdtExtraOption) // 设置广点通特有功能.
                .build();
    }
}
