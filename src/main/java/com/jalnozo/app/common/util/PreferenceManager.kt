/*
 * Wraps the private SharedPreferences file "common_pref", opened through the application context
 * so that holding it keeps no Activity alive.
 */
package com.jalnozo.app.common.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The common package's own preference store (push UUID and token).
 */
class PreferenceManager(context: Context) {
    private val preference: SharedPreferences =
        context.applicationContext.getSharedPreferences("common_pref", Context.MODE_PRIVATE)

    fun getPreference(): SharedPreferences = preference

    /**
     * A stored null also comes back as default.
     */
    fun getPreference(key: String, default: String): String = preference.getString(key, default) ?: default

    fun setDefaultPref(key: String, value: String) {
        preference.edit().putString(key, value).apply()
    }
}
