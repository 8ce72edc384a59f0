package com.jalnozo.app.hackersmp3.ui.common

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.databinding.DialogCommonBinding
import com.jalnozo.app.hackersmp3.util.BaseBindingDialogFrag

/**
 * The app's confirm dialog: a message with a positive button and, when the data has a negative
 * text, a negative one. The buttons only report to dialogClicks; the handler closes the dialog.
 */
class CommonDialog : BaseBindingDialogFrag<DialogCommonBinding>() {
    override val layoutId: Int = R.layout.dialog_common

    data class DialogData(val title: String, val positive: String, val negative: String?)

    interface Clicks {
        fun positiveClick()
        fun negativeClick()
    }

    /**
     * Set either as `dialogClicks = x` or `setDialogClicks(x)`; the property's JVM setter is
     * renamed so the two do not clash.
     */
    @set:JvmName("assignDialogClicks")
    var dialogClicks: Clicks? = null

    fun setDialogClicks(clicks: Clicks?) {
        dialogClicks = clicks
    }

    companion object {
        private const val TITLE = "title"
        private const val POSITIVE = "positive"
        private const val NEGATIVE = "negative"
        private const val CHECK = "check"

        /**
         * The texts go into the arguments so a recreated dialog shows them again. The flag shows
         * the todayCheck box.
         */
        fun newInstance(data: DialogData, flag: Boolean) = CommonDialog().apply {
            arguments = Bundle().apply {
                putString(TITLE, data.title)
                putString(POSITIVE, data.positive)
                putString(NEGATIVE, data.negative)
                putBoolean(CHECK, flag)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        viewDataBinding.contentTv.text = args.getString(TITLE)
        viewDataBinding.positiveBtn.text = args.getString(POSITIVE)
        // A null or empty negative text leaves a single button.
        val negative = args.getString(NEGATIVE)
        if (negative.isNullOrEmpty()) {
            viewDataBinding.negativeBtn.visibility = View.GONE
        } else {
            viewDataBinding.negativeBtn.text = negative
        }
        viewDataBinding.todayCheck.visibility = if (args.getBoolean(CHECK)) View.VISIBLE else View.GONE

        viewDataBinding.positiveBtn.setOnClickListener {
            dialogClicks?.positiveClick() ?: dismiss()
        }
        viewDataBinding.negativeBtn.setOnClickListener {
            dialogClicks?.negativeClick() ?: dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
