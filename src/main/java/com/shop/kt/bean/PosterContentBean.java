package com.shop.kt.bean;

/**
 * What a goods poster shows besides the goods: the image URL of its mini program code.
 */
public class PosterContentBean {
    private String miniCode;

    public PosterContentBean(String miniCode) {
        this.miniCode = miniCode;
    }

    public String getMiniCode() {
        return miniCode;
    }
}
