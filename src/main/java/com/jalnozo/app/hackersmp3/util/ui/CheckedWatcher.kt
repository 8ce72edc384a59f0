package com.jalnozo.app.hackersmp3.util.ui

import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData

/**
 * Set as a switch's OnCheckedChangeListener: writes each checked state into the LiveData.
 * After clear() it writes nothing and no longer holds the LiveData.
 */
class CheckedWatcher(private var live: MutableLiveData<Boolean>?) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        live?.value = isChecked
    }

    fun clear() {
        live = null
    }
}
