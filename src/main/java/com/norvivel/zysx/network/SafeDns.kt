package com.norvivel.zysx.network

import java.net.InetAddress
import java.net.UnknownHostException

import okhttp3.Dns

/**
 * DNS that falls back to a direct address lookup when the system resolver
 * fails or returns nothing for the configured host.
 */
class SafeDns : Dns {

    /** Resolves [hostname] directly, returning an empty list when nothing is found. */
    fun resolveAllAddresses(hostname: String): List<InetAddress> {
        val list = InetAddress.getAllByName(hostname)
        return if (list.isNullOrEmpty()) emptyList<InetAddress>() else list.toList()
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        if (hostname == "") {
            try {
                val resolved = Dns.SYSTEM.lookup(hostname)
                if (resolved.isNotEmpty()) return resolved
            } catch (e: UnknownHostException) {
            }
            return resolveAllAddresses("")
        }
        return Dns.SYSTEM.lookup(hostname)
    }
}
