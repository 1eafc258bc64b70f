/*
 * Two animation resource IDs, loadable with AnimationUtils.loadAnimation or named from styles.
 */
package com.shop.kt;

public final class R$anim {
    public static final int kt_dialog_bottom_enter = 2130772013;
    public static final int kt_dialog_bottom_exit = 2130772014;
}
