// Stand-in for the Alimama Tanx ad SDK (not served by any registry): only the members the app calls.
package com.alimm.tanx.core.ad.monitor;

public interface ITanxExposureCallback {
    void exposure(long duration);
}
