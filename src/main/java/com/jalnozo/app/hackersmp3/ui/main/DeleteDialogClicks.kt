/*
 * Handles the delete confirmation: confirm passes the app's internal files path and the view
 * model's selectList to deleteFile and then dismisses, while cancel only dismisses.
 */
package com.jalnozo.app.hackersmp3.ui.main

import com.jalnozo.app.hackersmp3.ui.common.CommonDialog

class DeleteDialogClicks(private val dialog: CommonDialog, private val act: MainAct) :
    CommonDialog.Clicks {
    override fun negativeClick() {
        dialog.dismiss()
    }

    override fun positiveClick() {
        act.mainViewModel.deleteFile(
            act.applicationContext.filesDir.path,
            act.mainViewModel.selectList
        )
        dialog.dismiss()
    }
}
