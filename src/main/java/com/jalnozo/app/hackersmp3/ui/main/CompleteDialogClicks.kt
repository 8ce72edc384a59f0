/*
 * Drives the completion dialog's buttons: confirm switches the main screen to the download content
 * type, clears the back stack and dismisses, while cancel only dismisses.
 */
package com.jalnozo.app.hackersmp3.ui.main

import androidx.fragment.app.FragmentManager

import com.jalnozo.app.hackersmp3.Mp3Config

import com.jalnozo.app.hackersmp3.ui.common.CommonDialog

class CompleteDialogClicks(
    private val dialog: CommonDialog,
    private val act: MainAct
) : CommonDialog.Clicks {
    override fun negativeClick() {
        dialog.dismiss()
    }

    override fun positiveClick() {
        act.mainViewModel.contentTypeChangeEvent(Mp3Config.TYPE_DOWNLOAD)
        with(dialog.requireFragmentManager()) {
            // A null name with the inclusive flag pops every back stack entry, not just the top
            // one.
            this.popBackStackImmediate(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        dialog.dismiss()
    }
}
