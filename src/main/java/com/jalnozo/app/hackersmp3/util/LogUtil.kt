/*
 * Forwards error messages to Android's Log.e under the caller's tag.
 */
package com.jalnozo.app.hackersmp3.util

import android.util.Log

object LogUtil {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
