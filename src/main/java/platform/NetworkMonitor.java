package platform;

import android.content.Context;

/** The news SDK's handle on the mediation's connectivity monitor. */
public class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
        d2.m0.NetworkMonitor.registerReceiver(context);
    }
}
