// Stand-in for the Alimama Tanx ad SDK (not served by any registry): only the members the app calls.
package com.alimm.tanx.core.ut.impl;

import android.util.Log;

public class TanxBaseUt {

    public static void utError(String tag, String message, String extra) {
        Log.w(tag, message + " " + extra);
    }
}
