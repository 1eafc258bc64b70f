// Stand-in for the JPush Android client (cn.jpush.android), which no registry serves: the base of
// the service that the app declares for the client to run in.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
