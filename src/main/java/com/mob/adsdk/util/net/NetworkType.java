/*
 * The kinds of network connection the SDK tells apart, including none.
 */
package com.mob.adsdk.util.net;

public enum NetworkType {
    NONE, WIFI, MOBILE, OTHER
}
