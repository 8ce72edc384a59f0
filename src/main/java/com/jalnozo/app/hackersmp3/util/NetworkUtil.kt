/*
 * Reports whether the device's active network can be used for traffic. It looks up the
 * ConnectivityManager through the application instance on every call. On Android 6.0 and later it
 * checks the active network's transports; on older versions it checks the type of the active
 * network info.
 */
package com.jalnozo.app.hackersmp3.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.jalnozo.app.hackersmp3.MpApplication

object NetworkUtil {
    /**
     * True only when the active network uses Wi-Fi, cellular or
     * Ethernet, so a network with only other transports reports false.
     */
    fun isNetworkAvailable(): Boolean {
            // Cast to a nullable type, so a missing service makes both branches return false.
            val cm =
                MpApplication.instance.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (cm == null) return false
                val network = cm.activeNetwork
                if (network != null) {
                    val nc = cm.getNetworkCapabilities(network)
                    return if (nc == null) {
                        false
                    } else nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) or nc.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) or
                            nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            } else {
                if (cm == null) return false
                val activeNetwork = cm.activeNetworkInfo
                if (activeNetwork != null) {
                    // On this older path only Wi-Fi and mobile types count, so an Ethernet
                    // connection returns false.
                    return activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE
                }
            }
            // Reached when there is no active network.
            return false
        }
}
