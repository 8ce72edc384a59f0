/*
 * Confirms a download after its file size has been shown. On confirm the dialog closes first, and
 * then free internal memory decides between showing the download dialog for datas and showing the
 * over-size dialog.
 */
package com.jalnozo.app.hackersmp3.ui.main

import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.FolderEntity
import com.jalnozo.app.hackersmp3.ui.common.CommonDialog
import com.jalnozo.app.hackersmp3.ui.folder.DownloadDialog
import com.jalnozo.app.hackersmp3.util.FileUtil

class FileSizeDialogClicks(private val dialog: CommonDialog, private val content: ContentEntity, private val act: MainAct, private val datas: Pair<List<ContentEntity>, List<FolderEntity>>) :
    CommonDialog.Clicks {
    override fun negativeClick() {
        dialog.dismiss()
    }

    override fun positiveClick() {
        dialog.dismiss()
        // Free space must be more than twice the file size; for example, a fileSize of 100 needs
        // more than 200 available.
        if( (content.fileSize * 2 ) < FileUtil.checkInternalAvailableMemory()){
            val downloadDialog: DownloadDialog? = act.downloadDialog(datas)
            downloadDialog?.show(dialog.requireFragmentManager(), null)
        }else{
            act.showOverSizeDialog()
        }
    }
}
