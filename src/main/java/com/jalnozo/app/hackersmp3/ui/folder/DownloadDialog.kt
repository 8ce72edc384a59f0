/*
 * Shows a non-cancelable progress dialog for a download whose total byte count comes in through
 * the newInstance arguments. Callers push progress by setting currentSize; an observer registered
 * in onViewCreated forwards each value to setProgress, and dismiss removes that observer.
 * setVisibility switches the dialog from a byte counter with a cancel button to a percentage
 * display, and setProgress checks zipTv's visibility to decide which text to write.
 */
package com.jalnozo.app.hackersmp3.ui.folder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.databinding.DialogDownloadBinding
import com.jalnozo.app.hackersmp3.util.BaseBindingDialogFrag
import java.math.BigDecimal
import java.math.RoundingMode

class DownloadDialog : BaseBindingDialogFrag<DialogDownloadBinding>() {
    override val layoutId = R.layout.dialog_download

    /**
     * Defaults to 0 when no argument was supplied, which gives a progress bar with a max of 0.
     */
    private var totalSize: Long = 0L

    var dialogClicks : Clicks? = null

    val currentSize = MutableLiveData<Long>()

    private val currentSizeObserve = Observer<Long> {
        setProgress(it.toInt())
    }

    companion object {
        const val TOTAL_SIZE = "total_size"

        fun newInstance(total: Long): DownloadDialog {
            val dialog = DownloadDialog()
            val bundle = Bundle()
            bundle.putLong(TOTAL_SIZE, total)
            dialog.arguments = bundle
            return dialog
        }
    }

    interface Clicks {
        fun negativeClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        totalSize = arguments?.getLong(TOTAL_SIZE, 0L) ?: 0L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside touches cannot close the dialog; only the negative button or
        // code calling dismiss can.
        isCancelable = false
        setMax(totalSize.toInt())

        viewDataBinding.negativeBtn.setOnClickListener {
            dialogClicks?.negativeClick()
            dismiss()
        }

        // observeForever is not tied to the view lifecycle, so the observer stays registered until
        // dismiss removes it.
        currentSize.observeForever(currentSizeObserve)
    }

    fun setVisibility() {
        viewDataBinding.downTv.text = "파일 저장 중입니다.\n잠시만 기다려 주세요."
        viewDataBinding.zipTv.visibility = View.VISIBLE
        viewDataBinding.currentTv.visibility = View.GONE
        viewDataBinding.midleTv.visibility = View.GONE
        viewDataBinding.totalTv.visibility = View.GONE
        viewDataBinding.negativeBtn.visibility = View.GONE
    }

    /**
     * After setVisibility the value is read as a percent; before it, as a byte count shown in MB.
     */
    fun setProgress(progress: Int) {
        viewDataBinding.downProgress.progress = progress

        if (viewDataBinding.zipTv.visibility == View.VISIBLE) {
            viewDataBinding.zipTv.text = "${progress}%"
        }
        else {
            viewDataBinding.currentTv.text = convertByteToMegaByte(progress) + "MB"
        }
    }

    fun setMax(max: Int) {
        viewDataBinding.totalTv.text = convertByteToMegaByte(max) + "MB"
        viewDataBinding.downProgress.max = max
    }

    // bytes / 10485.76 * 0.01 == bytes / (1024 * 1024)
    private fun convertByteToMegaByte(value: Int): String {
        // The quotient keeps the scale of bytes, one decimal, rounded half-even. For example, 5242880
        // bytes gives 500.0 × 0.01 = "5.000", so results always show three decimals.
        val bytes = BigDecimal(value.toDouble().toString())
        val divisor = BigDecimal(10485.76f.toString())
        val convert = bytes.divide(divisor, RoundingMode.HALF_EVEN)
        val hundredth = BigDecimal(0.01f.toString())

        return convert.multiply(hundredth).toString()
    }

    override fun onStart() {
        super.onStart()
        // Widens the window to full screen width once the dialog is started, with its height
        // fitted to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun dismiss() {
        currentSize.removeObserver(currentSizeObserve)
        super.dismiss()
    }
}
