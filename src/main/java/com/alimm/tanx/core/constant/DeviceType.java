/*
 * Integer codes distinguishing a phone device from an OTT device.
 */
package com.alimm.tanx.core.constant;

public class DeviceType {
    public static final int TYPE_PHONE = 0;
    public static final int TYPE_OTT = 1;
}
