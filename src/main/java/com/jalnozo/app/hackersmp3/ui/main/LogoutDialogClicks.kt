/*
 * Handles the logout confirmation: confirm fires the view model's logout event and then dismisses,
 * while cancel only dismisses.
 */
package com.jalnozo.app.hackersmp3.ui.main

import com.jalnozo.app.hackersmp3.ui.common.CommonDialog

class LogoutDialogClicks(
    private val dialog: CommonDialog,
    private val act: MainAct
) : CommonDialog.Clicks {

    override fun negativeClick() {
        dialog.dismiss()
    }

    override fun positiveClick() {
        act.mainViewModel.onLogoutEvent()
        dialog.dismiss()
    }

}
