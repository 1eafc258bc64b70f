/*
 * One XML resource ID, readable as a parser with Resources.getXml.
 */
package com.shop.kt;

public final class R$xml {
    public static final int kt_file_paths = 2131951632;
}
