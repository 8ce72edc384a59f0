/*
 * Handles the over-size dialog: confirm opens the system internal storage settings screen and then
 * dismisses, while cancel only dismisses.
 */
package com.jalnozo.app.hackersmp3.ui.main

import android.content.Intent
import android.provider.Settings

import com.jalnozo.app.hackersmp3.ui.common.CommonDialog

class OverSizeDialogClicks(private val dialog: CommonDialog) : CommonDialog.Clicks {
    override fun negativeClick() {
        dialog.dismiss()
    }

    override fun positiveClick() {
        dialog.startActivity(Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS))
        dialog.dismiss()
    }
}
