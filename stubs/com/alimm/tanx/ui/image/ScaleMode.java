// Stand-in for the Alimama Tanx SDK's image scale modes (the SDK is not served by any registry).
package com.alimm.tanx.ui.image;

public enum ScaleMode {
    FIT_CENTER, CENTER_CROP, FIT_XY
}
