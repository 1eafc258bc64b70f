/*
 * Supplies the OAID on devices that have the Samsung device ID service. isAvailable checks that
 * the service package is installed. fetchOaid targets that service's component with an explicit
 * intent and hands it to OaidHelper.fetchFromService, along with a resolver that turns the bound
 * IBinder into the service interface and reads the OAID from it.
 */
package oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.tanx.onlyid.api.OAIDException;
import com.tanx.onlyid.core.samsung.android.deviceidservice.IDeviceIdService;

import oaidcore.OaidCallback;
import oaidcore.OaidLogger;
import oaidcore.OaidSupplier;

public class SamsungOaidProvider implements OaidSupplier {

    public final Context context;

    public SamsungOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public void fetchOaid(OaidCallback listener) {
        // Without a context or a listener there is nothing to bind to or report to, so the call
        // returns without notifying anyone.
        if (context == null || listener == null) {
            return;
        }

        Intent intent = new Intent();
        ComponentName component = new ComponentName(
                "com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService"
        );
        intent.setComponent(component);

        OaidHelper.fetchFromService(context, intent, listener,
                new OaidHelper.BinderResolver() {
                    @Override
                    public String readBinderOaid(IBinder binder)
                            throws OAIDException, RemoteException {
                        IDeviceIdService service = IDeviceIdService.Stub.asInterface(binder);
                        // A null interface is raised as an OAIDException so the helper's error
                        // path handles it.
                        if (service == null) {
                            throw new OAIDException("IDeviceIdService is null");
                        }
                        return service.getOAID();
                    }
                });
    }

    @Override
    public boolean isAvailable() {
        if (null == context) {
            return false;
        }
        try {
            PackageInfo pi = context.getPackageManager()
                    .getPackageInfo("com.samsung.android.deviceidservice", 0);
            return pi != null;
        } catch (Exception e) {
            OaidLogger.log(e);
            return false;
        }
    }
}
