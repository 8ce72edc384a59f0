/*
 * Shows a full-screen black dialog that closes when its content view is tapped. onCreate sets the
 * full-screen style before the dialog is built. onCreateDialog then builds a title-less window
 * that fills the screen. The overridden dismiss also closes the dialog of any fragment registered
 * under TAG.
 */
package com.jalnozo.app.hackersmp3.ui.player

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.util.BaseDialogFrag

class SleepingDialog : BaseDialogFrag() {
    override val layoutId: Int get() = R.layout.dialog_sleep


    companion object {
        fun newInstance() = SleepingDialog()
        /**
         * The lookup in dismiss finds an instance only if the dialog was shown under this tag.
         */
        val TAG: String = "SleepingDialog"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val relativeLayout = RelativeLayout(requireActivity())
        relativeLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {

            window.setContentView(relativeLayout)
            window.setBackgroundDrawable(
                ColorDrawable(Color.BLACK)
            )


            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any tap on the root view closes the dialog, not just a tap on a specific button.
        view.setOnClickListener {
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // After this dialog's own dismissal, the fragment found under TAG (which may be this same
        // instance) has its Dialog dismissed directly. With no such fragment, nothing more
        // happens.
        val fragment = fragmentManager?.findFragmentByTag(TAG)

        if (fragment == null) {
            return
        }
        (fragment as SleepingDialog).dialog?.dismiss()
    }




}
