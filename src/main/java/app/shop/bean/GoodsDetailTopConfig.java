/*
 * Read-only settings for a goods-detail header. It holds the nullable strings monad, ratio, title
 * and minNumber, the integers digit, type and roundType, and an enable flag.
 */
package app.shop.bean;

import androidx.annotation.Nullable;

public class GoodsDetailTopConfig {

    @Nullable
    private String monad;
    @Nullable
    private String ratio;
    @Nullable
    private String title;
    private int digit;
    /**
     * Starts false, the same as the Java default, so the header stays off unless a value is
     * supplied.
     */
    private boolean enable=false;
    private int type;
    /**
     * Kept as a string rather than a number, so any numeric parsing is left to callers.
     */
    @Nullable
    private String minNumber;
    private int roundType;

    public int getDigit() {
        return digit;
    }

    @Nullable
    public String getMinNumber() {
        return minNumber;
    }

    @Nullable
    public String getMonad() {
        return monad;
    }

    @Nullable
    public String getRatio() {
        return ratio;
    }

    public int getRoundType() {
        return roundType;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Null strings print inside quotes, so a missing title shows as title='null'.
     */
    @Override
    public String toString() {
        return "GoodsDetailTopConfigBean{" +
                "monad='" + monad + '\'' +
                ", ratio='" + ratio + '\'' +
                ", title='" + title + '\'' +
                ", digit=" + digit +
                ", enable=" + enable +
                ", type=" + type +
                ", minNumber='" + minNumber + '\'' +
                ", roundType=" + roundType +
                '}';
    }
}
