/*
 * Reports the current result of NetworkUtil.isNetworkAvailable to the listener on every broadcast,
 * whatever its action. With no listener set, a broadcast does nothing.
 */
package com.jalnozo.app.hackersmp3.data.source.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.jalnozo.app.hackersmp3.util.NetworkUtil

class NetworkChangeReceiver : BroadcastReceiver() {

    var iNetworkReceiver: INetworkReceiver? = null


    override fun onReceive(context: Context?, intent: Intent?) {
        iNetworkReceiver?.onNetworkChange(NetworkUtil.isNetworkAvailable())
    }

    interface INetworkReceiver {
        fun onNetworkChange(isNetworkAvailable: Boolean)
    }

}
