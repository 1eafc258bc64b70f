/*
 * Static reads of the device's network state: the connection type from NetUtils, the SIM operator
 * code and a local IPv4 address. getOperator and getIpAddress return 0 or "" instead of throwing
 * when the value can't be read.
 */
package net;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import common.NetUtils;

public class NetworkUtils {

    /** 0 none, 1 wifi, 2 mobile, 3 other. */
    public static int getConnectionType(Context context) {
        return NetUtils.getNetworkType(context);
    }

    /** The operator's MCC+MNC as a number, 0 when unknown. */
    public static int getOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        try {
            // The operator is a string of digits, so 310260 parses to 310260. A code with a
            // leading zero loses that zero, and an empty string gives 0.
            return operator == null || operator.isEmpty() ? 0 : Integer.parseInt(operator);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The first non-loopback IPv4 address, or "". */
    public static String getIpAddress() {
        try {
            // Interfaces and addresses are scanned in the order the system lists them, and the
            // first match wins. With several networks up, that order decides the result; IPv6
            // addresses are skipped.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
