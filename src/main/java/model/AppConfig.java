/*
 * Holds application settings such as ad placement, quotas, captcha, host and credentials, exposed
 * only through getters; apart from the two defaults below, each field starts at its Java default
 * of 0, false or null.
 */
package model;

import java.util.List;

public class AppConfig {
    private int adInterval;
    private String appId;
    private String appKey;
    /**
     * Null until something assigns it, and the getter returns this same list object, so a caller
     * that changes the list changes it here too.
     */
    private List<Double> articleMisses;
    private int captchaInterval;
    private String captchaUrl;
    private int dailyQuota;
    private int drawEntryPos;
    private double feedMiss;
    private String host;
    private int hourlyQuota;
    private double interAd;
    private String js;
    private boolean report;
    private boolean selfTest;
    /**
     * The field initializer runs before the constructor body, so a new instance reports an ad
     * start position of 2.
     */
    private int adStartPos = 2;

    public AppConfig() {
        // A new instance therefore reports -1 here rather than 0.
        this.drawEntryPos = -1;
    }

    public int getAdInterval() {
        return this.adInterval;
    }

    public int getAdStartPos() {
        return this.adStartPos;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public List<Double> getArticleMisses() {
        return this.articleMisses;
    }

    public int getCaptchaInterval() {
        return this.captchaInterval;
    }

    public String getCaptchaUrl() {
        return this.captchaUrl;
    }

    public int getDailyQuota() {
        return this.dailyQuota;
    }

    public int getDrawEntryPos() {
        return this.drawEntryPos;
    }

    public double getFeedMiss() {
        return this.feedMiss;
    }

    public String getHost() {
        return this.host;
    }

    public int getHourlyQuota() {
        return this.hourlyQuota;
    }

    public double getInterAd() {
        return this.interAd;
    }

    public String getJs() {
        return this.js;
    }

    public boolean isReport() {
        return this.report;
    }

    public boolean isSelfTest() {
        return this.selfTest;
    }
}
