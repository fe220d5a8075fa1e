/*
 * Serializable holder of ad-network and voice SDK identifiers, filled through its setters.
 * GlobalConfiguration.initAdSdk reads xlxAppId and xlxAppSercet to configure the voice SDK, and
 * csjAppId to start AdManager. The remaining fields hold per-placement slot ids. Any field stays
 * null until it is set, and each getter returns the stored value unchanged.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import java.io.Serializable;

public class AdConfig implements Serializable {

    /**
     * csjAppId : 穿山甲sdk AppId
     * csjSplashCodeId : 穿山甲开屏广告页广告位id
     * csjBannerCodeId : 穿山甲banner广告位id
     * csjRewardVideoCodeId : 穿山甲奖励视频广告位id
     * xlxVoiceRedpacketCodeId : 语音红包广告位id
     * sjmAppId : sjm广告sdk AppId
     * sjmSplashCodeId : sjm开屏广告页广告位id
     * sjmBannerCodeId : sjm banner广告位id
     * sjmRewardVideoCodeId : sjm奖励视频广告位id
     */

    private String xlxVoiceRedpacketCodeId;
    /**
     * Passed to AdManager.init during ad SDK setup.
     */
    private String csjAppId;
    private String csjSplashCodeId;
    private String csjBannerCodeId;
    private String csjRewardVideoCodeId;
    /**
     * The sjm values are not read by the initialisation code in GlobalConfiguration.
     */
    private String sjmAppId;
    private String sjmSplashCodeId;
    private String sjmBannerCodeId;
    private String sjmRewardVideoCodeId;

    /**
     * Read together with xlxAppSercet to build the voice SDK's VoiceConfig; a missing value is
     * passed on as null.
     */
    private String xlxAppId;
    /**
     * The field and its accessors share this spelling, so any renaming must change all three
     * together.
     */
    private String xlxAppSercet;

    public String getXlxVoiceRedpacketCodeId() {
        return xlxVoiceRedpacketCodeId;
    }

    public void setXlxVoiceRedpacketCodeId(String xlxVoiceRedpacketCodeId) {
        this.xlxVoiceRedpacketCodeId = xlxVoiceRedpacketCodeId;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public void setCsjAppId(String csjAppId) {
        this.csjAppId = csjAppId;
    }

    public String getCsjSplashCodeId() {
        return csjSplashCodeId;
    }

    public void setCsjSplashCodeId(String csjSplashCodeId) {
        this.csjSplashCodeId = csjSplashCodeId;
    }

    public String getCsjBannerCodeId() {
        return csjBannerCodeId;
    }

    public void setCsjBannerCodeId(String csjBannerCodeId) {
        this.csjBannerCodeId = csjBannerCodeId;
    }

    public String getCsjRewardVideoCodeId() {
        return csjRewardVideoCodeId;
    }

    public void setCsjRewardVideoCodeId(String csjRewardVideoCodeId) {
        this.csjRewardVideoCodeId = csjRewardVideoCodeId;
    }

    public String getSjmAppId() {
        return sjmAppId;
    }

    public void setSjmAppId(String sjmAppId) {
        this.sjmAppId = sjmAppId;
    }

    public String getSjmSplashCodeId() {
        return sjmSplashCodeId;
    }

    public void setSjmSplashCodeId(String sjmSplashCodeId) {
        this.sjmSplashCodeId = sjmSplashCodeId;
    }

    public String getSjmBannerCodeId() {
        return sjmBannerCodeId;
    }

    public void setSjmBannerCodeId(String sjmBannerCodeId) {
        this.sjmBannerCodeId = sjmBannerCodeId;
    }

    public String getSjmRewardVideoCodeId() {
        return sjmRewardVideoCodeId;
    }

    public void setSjmRewardVideoCodeId(String sjmRewardVideoCodeId) {
        this.sjmRewardVideoCodeId = sjmRewardVideoCodeId;
    }

    public String getXlxAppId() {
        return xlxAppId;
    }

    public void setXlxAppId(String xlxAppId) {
        this.xlxAppId = xlxAppId;
    }

    public String getXlxAppSercet() {
        return xlxAppSercet;
    }

    public void setXlxAppSercet(String xlxAppSercet) {
        this.xlxAppSercet = xlxAppSercet;
    }
}
