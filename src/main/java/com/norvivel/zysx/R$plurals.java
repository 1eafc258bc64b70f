/*
 * Holds one plurals resource ID: type byte 0x0E, entry index zero.
 */
package com.norvivel.zysx;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7F0E0000;
}
