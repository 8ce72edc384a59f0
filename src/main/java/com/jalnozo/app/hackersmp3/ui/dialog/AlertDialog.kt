package com.jalnozo.app.hackersmp3.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.databinding.DialogAlertBinding
import com.jalnozo.app.hackersmp3.util.BaseBindingDialogFrag
import com.jalnozo.app.hackersmp3.viewmodels.AlertViewModel

/**
 * Shows dialog_alert for an AlertViewModel. The binding sends the button taps to the view model;
 * the owner answers them and closes the dialog through dismissEvent.
 */
class AlertDialog : BaseBindingDialogFrag<DialogAlertBinding>() {
    override val layoutId: Int = R.layout.dialog_alert

    private var alertViewModel: AlertViewModel? = null

    fun newInstance(vm: AlertViewModel): DialogFragment {
        alertViewModel = vm
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the buttons go on from here, so back and outside taps do not close it. A recreated
        // dialog takes the activity's view model, the one its owner passed in.
        isCancelable = false
        val vm = alertViewModel ?: ViewModelProvider(requireActivity())[AlertViewModel::class.java]
        viewDataBinding.alertViewModel = vm

        // The night-push box of the push-consent dialog: its state is the night-push consent.
        // Declining push turns it off again (IntroViewModel.confirmationPush).
        viewDataBinding.nightCbCheck.setOnCheckedChangeListener { _, isChecked ->
            Pref.nightPushAD = isChecked
        }

        vm.dismissEvent.observe(viewLifecycleOwner) {
            dismiss()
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
