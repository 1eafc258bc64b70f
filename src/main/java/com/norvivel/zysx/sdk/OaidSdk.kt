/*
 * Fetches the OAID through the MSA mdid SDK and passes it to listener as a string, empty when
 * unavailable. getOaid loads the native library, initializes the certificate once per instance,
 * then calls InitSdk with this object as the identifier listener. Results come back through
 * onSupport, either from the SDK or from getOaid itself for the listed codes.
 */
package com.norvivel.zysx.sdk

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.bun.miitmdid.pojo.IdSupplierImpl
import com.norvivel.app.utils.AppInfo

class OaidSdk(val listener: (String) -> Unit) : IIdentifierListener {

    /**
     * Stays false if InitCert throws or fails, so the next getOaid tries again.
     */
    var isCertInit = false

    fun getOaid(context: Context) {
        System.loadLibrary("msaoaidsec")
        val cert = AppInfo.readAssetText(context, "com.point.jkyd.cert.pem")
        if (!isCertInit) {
            try {
                isCertInit = MdidSdkHelper.InitCert(context, cert)
            } catch (e: Exception) {
            }
        }
        // Stays 0 if InitSdk throws; 0 is not a listed code, so no callback follows.
        var errCode = 0
        try {
            errCode = MdidSdkHelper.InitSdk(context, false, this)
        } catch (e: Exception) {
        }
        val idSupplier = IdSupplierImpl()
        // these InitSdk result codes are reported through onSupport with an empty supplier
        when (errCode) {
            1008611,
            1008612,
            1008613,
            1008615,
            1008616 -> {
                onSupport(idSupplier)
            }

            else -> {}
        }
    }

    override fun onSupport(supplier: IdSupplier?) {
        // A null supplier or null oaid becomes "".
        val oaid = supplier?.oaid ?: ""
        listener(oaid)
    }

    companion object {
        fun sanitizeOaid(oaid: String): String {
            // Strips dashes and blanks an all-zero id, for example "0000-0000" becomes "".
            return if (oaid.replace("-", "").all { it == '0' }) "" else oaid
        }
    }
}
