// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves. No device here
// offers an OAID service, so InitSdk answers as the SDK does on such a device: the code
// INIT_ERROR_DEVICE_NOSUPPORT and no listener call. A certificate is accepted when it is a PEM
// block. The native library msaoaidsec is not shipped.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_CERT_ERROR = 1008616;
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private static boolean certOk;

    public static boolean InitCert(Context context, String cert) {
        certOk = cert != null && cert.contains("-----BEGIN CERTIFICATE-----");
        return certOk;
    }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        return certOk ? INIT_ERROR_DEVICE_NOSUPPORT : INIT_ERROR_CERT_ERROR;
    }
}
