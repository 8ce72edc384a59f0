/*
 * Keeps a process-wide handle to the application and, at startup, prepares the local database,
 * session tracking and Firebase Analytics.
 */
package com.jalnozo.app.hackersmp3

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnozo.app.hackersmp3.data.source.local.AppDatabase
import com.igaworks.IgawCommon

class MpApplication : MultiDexApplication() {

    companion object {
        lateinit var instance: MpApplication

        fun applicationContext(): Context = instance.applicationContext
    }

    init {
        // The instance is set during construction, before onCreate, so applicationContext() works
        // from then on; any earlier access throws.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()

        AppDatabase.getInstance(this)

        IgawCommon.autoSessionTracking(this)

        FirebaseAnalytics.getInstance(this)
    }
}
