/*
 * Declares a hostname-to-address lookup contract in blocking and suspending forms, with an
 * optional target Network.
 */
package com.torlerio.droiddns

import android.net.Network
import java.net.InetAddress

interface AndroidDnsResolver {

    fun resolveBlocking(
        hostname: String,
        useCache: Boolean,
        preferIpv6: Boolean,
        network: Network?,
    ): List<InetAddress>

    /**
     * Only this form has defaults: cache off and no specific network.
     */
    suspend fun resolve(
        hostname: String,
        useCache: Boolean = false,
        preferIpv6: Boolean,
        network: Network? = null,
    ): List<InetAddress>
}
