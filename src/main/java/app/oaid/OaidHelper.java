/*
 * Forwards an OAID request, with the caller's callback, to the client obtained for the given
 * context.
 */
package app.oaid;

import android.content.Context;

import oaidcore.OaidClient;

public final class OaidHelper implements OaidCallback {


    public static void requestOaid(Context context, OaidCallback callback) {
        OaidClient.get(context).requestOaid(callback);
    }

    @Override
    public void onOAIDGetComplete(String oaid) {

    }

    @Override
    public void onOAIDGetError(Exception error) {

    }
}
