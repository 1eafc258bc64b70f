/*
 * Holds the title text size, picture corner radius and day/night colour settings as one
 * serializable object. getNightConfig returns the same instance, so every setter that goes through
 * it writes to this object and can be chained. setDefaultConfig and setNightConfig switch
 * nightSwitch and replace a colour only when a non-empty string is given.
 */
package com.alimm.tanx.ui.constant;

import android.text.TextUtils;

import java.io.Serializable;

public class SettingConfig implements Serializable {

    public int titleTextSize = -1;
    public int picRadius = 0;
    /**
     * 夜间模式配置
     */
    public boolean nightSwitch = false;

    public String nightBackground = "#323232";

    public String nightTextColor = "#EDEDED";


    /**
     * 日间模式配置
     */
    public String defaultBackground = "#FFFFFF";

    public String defaultTextColor = "#1C1C1C";

    public int getPicRadius() {
        return picRadius;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public SettingConfig  setDefaultConfig() {
        // Empty strings leave both default colours unchanged, so this only clears nightSwitch.
        return setDefaultConfig("", "");
    }

    public SettingConfig  setNightConfig() {
        // Sets nightSwitch and keeps the current night colours, because both arguments are empty.
        return setNightConfig("", "");
    }

    public void setPicRadius(int picRadius) {
        this.picRadius = picRadius;
    }

    public SettingConfig setTitleTextSize(int titleTextSize) {
        // getNightConfig returns this, so this writes the same titleTextSize field that
        // getTitleTextSize reads.
        getNightConfig().titleTextSize = titleTextSize;
        return this;
    }

    @Override
    public String toString() {
        return "SettingConfig{" +
                "titleTextSize=" + titleTextSize +
                ", nightSwitch------>>>>" + nightSwitch +
                ", nightBackground='" + nightBackground + '\'' +
                ", nightTextColor='" + nightTextColor + '\'' +
                ", defaultBackground='" + defaultBackground + '\'' +
                ", defaultTextColor='" + defaultTextColor + '\'' +
                '}';
    }

    public SettingConfig setDefaultConfig(String background, String tColor) {
        getNightConfig().nightSwitch = false;
        // TextUtils.isEmpty is true for both null and "", so either one keeps the current colour.
        if (!TextUtils.isEmpty(background)) {
            getNightConfig().defaultBackground = background;
        }
        if (!TextUtils.isEmpty(tColor)) {
            getNightConfig().defaultTextColor = tColor;
        }
        return this;
    }

    public SettingConfig setNightConfig(String background, String tColor) {
        getNightConfig().nightSwitch = true;
        // As in setDefaultConfig, a null or empty argument leaves the stored night colour as it
        // is.
        if (!TextUtils.isEmpty(background)) {
            getNightConfig().nightBackground = background;
        }
        if (!TextUtils.isEmpty(tColor)) {
            getNightConfig().nightTextColor = tColor;
        }
        return this;
    }

    /**
     * Returns the receiver itself rather than a separate object, so day and night settings live
     * side by side in one instance.
     */
    public SettingConfig getNightConfig() {
        return this;
    }
}
