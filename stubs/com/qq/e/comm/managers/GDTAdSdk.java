// Stand-in for the GDT (Tencent ad network) SDK's manager; the SDK is not served by any registry.
// It holds no downloaded apps, so there is never an install dialog to show.
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

public class GDTAdSdk {
    private static final GDTAdSdk MANAGER = new GDTAdSdk();

    public static GDTAdSdk getGDTAdManger() {
        return MANAGER;
    }

    /** Returns 0: no pending install, no dialog, the listener is not called. */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
