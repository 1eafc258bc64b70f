/*
 * Callbacks for a change of network type and for losing the network.
 */
package l4;

import android.content.Context;

import com.mob.adsdk.util.net.NetworkType;

public interface NetworkListener {
    void onNetworkChanged(Context context, NetworkType networkType);

    void onNetworkLost(Context context);
}
