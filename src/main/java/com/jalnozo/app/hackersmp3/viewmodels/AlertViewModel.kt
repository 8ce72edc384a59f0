package com.jalnozo.app.hackersmp3.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalnozo.app.hackersmp3.util.SingleLiveEvent

/**
 * Backs dialog_alert: its texts, its type and the check box, and one-shot button events that
 * carry the dialog's message so the owner can tell which dialog was answered.
 */
class AlertViewModel : ViewModel() {

    val title = MutableLiveData<String>()
    val msg = MutableLiveData<String>()
    val subMsg = MutableLiveData<String>()
    val positive = MutableLiveData<String>()
    val negative = MutableLiveData<String>()
    val alertType = MutableLiveData<ALERT_TYPE>()

    private val checkBox = MutableLiveData<Boolean>()

    fun isCheckBox(): MutableLiveData<Boolean> = checkBox

    private val _positiveEvent = SingleLiveEvent<String>()
    val positiveEvent: LiveData<String>
        get() = _positiveEvent

    private val _negativeEvent = SingleLiveEvent<String>()
    val negativeEvent: LiveData<String>
        get() = _negativeEvent

    val dismissEvent = SingleLiveEvent<Any>()

    fun positiveEvent(msg: String?) {
        _positiveEvent.value = msg
    }

    fun negativeEvent(msg: String?) {
        _negativeEvent.value = msg
    }
}
