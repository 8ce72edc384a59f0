/*
 * Extension helpers that show a Snackbar anchored on a View or a Toast from any Context, using the
 * given message and duration constant.
 */
package com.jalnozo.app.hackersmp3.util

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

fun View.showSnackBar(message: String, duration: Int) {
    Snackbar.make(this, message, duration).show()
}

fun Context.showToast(message: String, duration: Int) {
    Toast.makeText(this, message, duration).show()
}
