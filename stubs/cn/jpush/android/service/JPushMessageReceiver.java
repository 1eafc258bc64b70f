// Stand-in for the JPush Android client (cn.jpush.android), which no registry serves: the base of
// the receiver of the client's events; it has no event of its own to hand on here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
