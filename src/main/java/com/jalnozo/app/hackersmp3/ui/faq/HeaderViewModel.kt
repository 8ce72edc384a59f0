/*
 * Holds the header's title and contents text and two one-shot events, back and send. Views trigger
 * the events through the public methods, and observers read them through read-only LiveData views
 * of the private fields.
 */
package com.jalnozo.app.hackersmp3.ui.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalnozo.app.hackersmp3.util.DisposableViewModel
import com.jalnozo.app.hackersmp3.util.SingleLiveEvent

class HeaderViewModel: DisposableViewModel() {

    val title = MutableLiveData<String>()
    val contents = MutableLiveData<String>()

    private val _callSendEvent = SingleLiveEvent<Any>()
    private val _backEvent = SingleLiveEvent<Any>()

    val backEvent: LiveData<Any>
        get() = _backEvent

    val callSendEvent: LiveData<Any>
        get() = _callSendEvent

    fun backEvent() {
        _backEvent.call()
    }

    fun callSendEvent() {
        _callSendEvent.call()
    }

    /**
     * Returns a new HeaderViewModel for any requested class; the unchecked cast holds only when
     * modelClass is HeaderViewModel.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return HeaderViewModel() as T
        }
    }
}
