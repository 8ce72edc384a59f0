/*
 * Shows a dialog that cannot be cancelled by back or outside taps and tracks progress toward a
 * byte total that is passed through newInstance and read back in onCreate, before onViewCreated
 * uses it to set the bar maximum. Callers push byte counts into currentSize, which is observed
 * forever from onViewCreated until dismiss and forwarded to setProgress. Calling setVisibility
 * switches to a second phase: it replaces the message, reveals the percentage text and hides the
 * button. Only after that call does setProgress write percentages.
 */
package com.jalnozo.app.hackersmp3.ui.folder

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.util.BaseDialogFrag
import java.math.BigDecimal
import java.math.RoundingMode

class MigrationDownDialog : BaseDialogFrag() {

    override val layoutId: Int = R.layout.dialog_migration_down

    private var totalSize: Long = 0
    var dialogClicks: Clicks? = null

    companion object {
        const val TOTAL_SIZE = "total_size"

        /**
         * The total travels in the arguments Bundle, so onCreate reads it back and the value
         * survives fragment recreation.
         */
        fun newInstance(total: Long) = MigrationDownDialog().apply {
            arguments = Bundle().apply {
                putLong(TOTAL_SIZE, total)
            }
        }
    }

    interface Clicks {
        fun negativeClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            totalSize = getLong(TOTAL_SIZE)
        }
    }

    /**
     * Public so callers can post byte counts; every value reaches setProgress through
     * currentSizeObserve.
     */
    val currentSize = MutableLiveData<Long>()
    private val currentSizeObserve = Observer<Long> { setProgress(it) }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back and outside taps cannot close this dialog. Only the negative button does, and it
        // notifies dialogClicks first.
        isCancelable = false
        // The bar counts in units of 100 bytes, the same scaling setProgress applies. For example,
        // a total of 1,000,000 bytes gives a max of 10000, and 250,000 bytes gives a progress of
        // 2500.
        setMax((totalSize / 100).toInt())
        view.findViewById<Button>(R.id.negative_btn)?.apply {
            setOnClickListener {
                dialogClicks?.negativeClick()
                dismiss()
            }
        }
        // observeForever is not tied to a lifecycle, so the dismiss override must remove the
        // observer.
        currentSize.observeForever(currentSizeObserve)
    }

    /**
     * After this call the percentage label is visible, and the cancel button is gone for the rest
     * of the dialog's life.
     */
    fun setVisibility() {
        view?.findViewById<TextView>(R.id.down_tv)?.apply {
            text = "파일 저장 중입니다.\n잠시만 기다려 주세요."
        }
        view?.findViewById<TextView>(R.id.zip_tv)?.visibility = View.VISIBLE
        view?.findViewById<Button>(R.id.negative_btn)?.visibility = View.GONE
    }

    fun setProgress(progress: Long) {
        view?.findViewById<ProgressBar>(R.id.down_progress)?.apply {
            setProgress((progress / 100).toInt())
        }
        view?.findViewById<TextView>(R.id.zip_tv)?.apply {
            if (visibility == View.VISIBLE) {
                // Uses raw bytes against totalSize, so 250,000 of 1,000,000 shows 25%. If
                // totalSize is 0, the division gives NaN, and toInt turns that into 0.
                val percent = ((progress.toDouble() / totalSize) * 100).toInt()
                text = "${percent}%"
            }
        }
    }

    fun setMax(max: Int) {
        view?.findViewById<ProgressBar>(R.id.down_progress)?.apply {
            this.max = max
        }
    }

    private fun convertByteToMegaByte(value: Int) =
        (value.toDouble().toBigDecimal() // byte
                .divide("10485.76".toFloat().toBigDecimal(), RoundingMode.HALF_EVEN) // byte -> mega * 100
                .multiply("0.01".toFloat().toBigDecimal()) // -> mega
                ).toString()

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the full-width layout is applied here rather than
        // earlier.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun dismiss() {
        currentSize.removeObserver(currentSizeObserve)
        super.dismiss()
    }
}
