/*
 * Title-bar settings: a string resource for the title and layout resources for the left and right
 * slots.
 */
package app.shop.bean;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

public class TitleBarStyle {
    @StringRes
    private int title;
    @LayoutRes
    private int leftLayoutRes;
    @LayoutRes
    private int rightLayoutRes;

    /**
     * Only the title is set here; both layout fields stay 0 unless filled by reflection.
     */
    public TitleBarStyle(int title) {
        this.title = title;
    }

    public int getLeftLayoutRes() {
        return leftLayoutRes;
    }

    public int getRightLayoutRes() {
        return rightLayoutRes;
    }

    public int getTitle() {
        return title;
    }
}
