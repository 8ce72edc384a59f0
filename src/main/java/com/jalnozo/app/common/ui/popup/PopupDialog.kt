/*
 * Loads the popups once the view exists, then steps through them with index, reusing the same
 * views for each one. The button either advances index or, for an update, opens the store link.
 * Each path ends by dismissing the dialog and calling one listener method. Back and outside
 * touches cannot close it.
 */
package com.jalnozo.app.common.ui.popup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.jalnozo.app.common.ApiService
import com.jalnozo.app.common.R
import com.jalnozo.app.common.data.model.PopupModel
import com.jalnozo.app.common.data.model.Response
import kotlinx.coroutines.launch

/**
 * Asks the common API for this app version's popups and shows them one after another. A popup of
 * type "update" ends the app (onFinish); when none is left the caller goes on (onComplete); a
 * failed request or an error code calls onError.
 */
class PopupDialog : DialogFragment() {

    interface PopupListener {
        fun onError(e: Throwable)
        fun onComplete()
        fun onFinish()
    }

    companion object {
        const val TYPE_UPDATE = "update"

        /**
         * appCode and version go into the arguments and are read back through requireArguments;
         * the listener is only a field.
         */
        fun newInstance(appCode: String, version: String, listener: PopupListener): PopupDialog {
            val dialog = PopupDialog()
            dialog.arguments = Bundle().apply {
                putString("appCode", appCode)
                putString("version", version)
            }
            dialog.listener = listener
            return dialog
        }
    }

    private var listener: PopupListener? = null
    private var popups: List<PopupModel.Popup> = emptyList()
    private var storeLink: String? = null
    /**
     * Position of the popup on screen: showPopup reads it and onButton moves it forward.
     */
    private var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.common_dialog_popup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.common_popup_btn).setOnClickListener { onButton() }
        lifecycleScope.launch {
            try {
                // Missing arguments fall back to empty strings, and the platform is always sent as
                // "android".
                val response = ApiService.create().popup(
                    requireArguments().getString("appCode", ""),
                    requireArguments().getString("version", ""),
                    "android"
                )
                // A reply that arrives with a code other than "200" is turned into an exception,
                // so it takes the same onError path as a network failure.
                if (response.code != Response.SUCCESS) throw IllegalStateException("popup ${response.code} ${response.message}")
                // A missing data or list counts as no popups, which leads straight to onComplete.
                popups = response.data?.list ?: emptyList()
                storeLink = response.data?.info?.link
            } catch (e: Exception) {
                dismissAllowingStateLoss()
                listener?.onError(e)
                return@launch
            }
            // Called outside the try, so an exception thrown while showing a popup does not reach
            // onError.
            showPopup()
        }
    }

    private fun showPopup() {
        // index reaching size means every popup has been shown. With an empty list this holds at
        // the first call: size 0 and index 0.
        if (index >= popups.size) {
            dismissAllowingStateLoss()
            listener?.onComplete()
            return
        }
        val view = requireView()
        val popup = popups[index]
        // Only the exact type "update" counts as an update; any other type, or null, is shown as a
        // notice.
        val update = popup.popupType == TYPE_UPDATE
        // Each call hides the progress bar and shows the content and button, so the first popup
        // replaces the loading state.
        view.findViewById<ProgressBar>(R.id.common_popup_progress).isVisible = false
        view.findViewById<TextView>(R.id.common_popup_title).setText(
            if (update) R.string.common_popup_update_title else R.string.common_popup_notice_title)
        view.findViewById<TextView>(R.id.common_popup_content).apply {
            isVisible = true
            text = popup.content
        }
        view.findViewById<Button>(R.id.common_popup_btn).apply {
            isVisible = true
            setText(if (update) R.string.common_popup_update else R.string.common_ok)
        }
    }

    private fun onButton() {
        // The same update test as showPopup, applied to popups[index], the popup now on screen.
        if (popups[index].popupType == TYPE_UPDATE) {
            // The store page opens if the server gave one; the old version does not go on.
            val link = storeLink
            if (!link.isNullOrEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
            dismissAllowingStateLoss()
            listener?.onFinish()
        } else {
            // A notice advances. With three notices, the third tap makes index 3, and showPopup
            // then calls onComplete.
            index++
            showPopup()
        }
    }
}
