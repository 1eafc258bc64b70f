// Stand-in for the Alimama Tanx SDK's image shapes (the SDK is not served by any registry).
package com.alimm.tanx.ui.image;

public enum ShapeMode {
    RECT, ROUND_RECT, CIRCLE
}
