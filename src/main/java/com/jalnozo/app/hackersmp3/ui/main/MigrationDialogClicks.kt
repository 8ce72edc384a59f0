package com.jalnozo.app.hackersmp3.ui.main

import android.content.Intent
import android.os.Environment

import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.ui.common.CommonDialog
import com.jalnozo.app.hackersmp3.ui.migration.MigrationAct

import java.io.File

class MigrationDialogClicks(
    private val dialog: CommonDialog,
    private val act: MainAct
) : CommonDialog.Clicks {
    /**
     * Declining deletes the old MPPlayer folder on external storage with all of its contents.
     */
    override fun negativeClick() {
        val directory = File(Environment.getExternalStorageDirectory().toString() + "/MPPlayer")
        directory.deleteRecursively()

        dialog.dismiss()
    }

    override fun positiveClick() {
        val directory = File(Environment.getExternalStorageDirectory().toString() + "/MPPlayer")
        // A missing or unlistable folder yields false, so migration still starts.
        // Migration is offered unless the old folder holds at least one sub folder and all of them are empty
        val allEmpty = directory.list()?.let { fileNames ->
            fileNames.isNotEmpty() && fileNames.all { fileName ->
                File("${Environment.getExternalStorageDirectory()}/MPPlayer/$fileName").listFiles()
                    .isNullOrEmpty()
            }
        } ?: false
        if (!allEmpty) {
            val intent = Intent(act, MigrationAct::class.java)
            // Started from the activity, so the result reaches MainAct after this dialog is
            // dismissed.
            act.startActivityForResult(intent, Mp3Config.MIGRATION_ACT_RESULT_CODE)
        }

        dialog.dismiss()
    }

}
