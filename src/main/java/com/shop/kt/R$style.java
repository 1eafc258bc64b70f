/*
 * Style resource IDs, applied through Activity.setTheme, Dialog(Context, int) or
 * Window.setWindowAnimations.
 */
package com.shop.kt;

public final class R$style {
    public static final int KtActivityTheme = 2131820811;
    public static final int KtBadgeCountStyle = 2131820812;
    public static final int KtBottomDialogStyle = 2131820813;
    public static final int KtBottomToTop = 2131820814;
    public static final int KtButton = 2131820815;
    public static final int KtDialogStyle = 2131820816;
    public static final int KtDivider = 2131820817;
    /**
     * A separate ID, 2131820818, from KtDivider; Java code can name it only in this underscore
     * form.
     */
    public static final int KtDivider_NoPadding = 2131820818;
    public static final int KtSolidButton = 2131820819;
}
