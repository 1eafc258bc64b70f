/*
 * Keeps a static list of listeners and registers one receiver for connectivity broadcasts. On each
 * broadcast it reads the current network type and tells every listener. Type 0 is reported as a
 * loss, and any other type as a change to that type.
 */
package d2.m0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.mob.adsdk.util.net.NetworkType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import common.NetUtils;
import l4.NetworkListener;

/** Tells its listeners when the connection comes or goes (connectivity broadcasts). */
public class NetworkMonitor extends BroadcastReceiver {
    private static final List<NetworkListener> LISTENERS = new CopyOnWriteArrayList<>();
    /**
     * Guarded by the synchronized registerReceiver, so repeated calls register only one receiver.
     */
    private static boolean registered;

    public static synchronized void registerReceiver(Context context) {
        if (registered) {
            return;
        }
        registered = true;
        // Registered on the application context, so the receiver is not tied to the lifetime of
        // the context that called this.
        context.getApplicationContext().registerReceiver(new NetworkMonitor(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void addListener(NetworkListener listener) {
        LISTENERS.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = NetUtils.getNetworkType(context);
        for (NetworkListener listener : LISTENERS) {
            // NetUtils type 0 is the one value sent to onNetworkLost.
            if (type == 0) {
                listener.onNetworkLost(context);
            } else {
                // The type is used as an index into NetworkType's constants, so it must lie within
                // their range; type 2, for example, picks the third constant.
                listener.onNetworkChanged(context, NetworkType.values()[type]);
            }
        }
    }
}
