/*
 * Settings for an empty or error state view: a background colour, a top padding, and a title and
 * image for each state.
 */
package app.shop.bean;

import com.shop.kt.R;

public class StateViewConfig {
    /**
     * bgColor and paddingTop have no setter, so they stay 0 unless set by reflection.
     */
    private int bgColor;
    private int paddingTop;
    /**
     * The default reads "no content" in Chinese; setEmptyTitle replaces it.
     */
    private CharSequence emptyTitle = "暂无内容";
    private int emptyImage = R.mipmap.kt_ic_no_content;
    /**
     * The default reads "network error, tap to retry" in Chinese; setErrorTitle replaces it.
     */
    private CharSequence errorTitle = "网络异常，点击重试";
    /**
     * Both images are fixed to mipmap resources, since neither has a setter.
     */
    private int errorImage = R.mipmap.kt_ic_network_error;

    public int getBgColor() {
        return bgColor;
    }

    public void setEmptyTitle(CharSequence emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    public int getEmptyImage() {
        return emptyImage;
    }

    public void setErrorTitle(CharSequence errorTitle) {
        this.errorTitle = errorTitle;
    }

    public CharSequence getEmptyTitle() {
        return emptyTitle;
    }

    public int getErrorImage() {
        return errorImage;
    }

    public CharSequence getErrorTitle() {
        return errorTitle;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

}
