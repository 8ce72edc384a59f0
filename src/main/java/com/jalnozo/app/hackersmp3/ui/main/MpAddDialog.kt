/*
 * Shows a dialog fragment that can't be cancelled, with two panels and several buttons. The site
 * button swaps the hide panel for the site panel. The two hide buttons dismiss the dialog and then
 * notify dialogListener. The course buttons and the close button each dismiss it, and the course
 * buttons also open a fixed web page through startPage.
 */
package com.jalnozo.app.hackersmp3.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.databinding.DialogMpaddBinding
import com.jalnozo.app.hackersmp3.util.BaseBindingDialogFrag

class MpAddDialog : BaseBindingDialogFrag<DialogMpaddBinding>() {
    override val layoutId: Int = R.layout.dialog_mpadd

    companion object {
        fun newInstance(): MpAddDialog =
            MpAddDialog()
    }

    /**
     * Set by the host; each callback fires only after dismiss has been called.
     */
    interface DialogListener {
        fun onHideClick()
        fun onHideManagement()
    }

    var dialogListener: DialogListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Blocks dismissal by back press or outside touch, so only the buttons close the dialog.
        this.isCancelable = false
        setupListener()
    }

    private fun setupListener() {
        viewDataBinding.siteBtn.setOnClickListener {
            // Swaps the panels in place without closing the dialog.
            viewDataBinding.hideLl.visibility = View.GONE
            viewDataBinding.siteLl.visibility = View.VISIBLE
        }

        viewDataBinding.hideStateBtn.setOnClickListener {
            dismiss()
            dialogListener?.onHideClick()
        }

        viewDataBinding.hideListBtn.setOnClickListener {
            dismiss()
            dialogListener?.onHideManagement()
        }

        viewDataBinding.champBtn.setOnClickListener {
            startPage("https://course-a.publisher.example/?r=champstudy&c=mp3/mp3_pay")
        }
        viewDataBinding.talkBtn.setOnClickListener {
            startPage("https://course-b.publisher.example/?r=talk&c=mp3/mp3_free")
        }
        viewDataBinding.chinaBtn.setOnClickListener {
            startPage("https://course-c.publisher.example/?r=china&c=china_material/book_mp3#")
        }
        viewDataBinding.japanBtn.setOnClickListener {
            startPage("https://course-d.publisher.example/?r=japan&c=mp3/mp3_solving")
        }

        viewDataBinding.closeBtn.setOnClickListener {
            dismiss()
        }
    }

    private fun startPage(uri: String) {
        dismiss()
        // ACTION_VIEW lets the system choose an app for the address, and startActivity throws
        // ActivityNotFoundException if no app can handle it.
        requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }
}
