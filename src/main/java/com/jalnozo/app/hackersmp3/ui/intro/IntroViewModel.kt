/*
 * Stores the user's answer to the push-consent question and signals the intro screen.
 * confirmationPush always marks the question answered and sets both push preferences to the
 * choice. It emits 0 for acceptance, or 1 for refusal, which also clears Pref.nightPushAD.
 */
package com.jalnozo.app.hackersmp3.ui.intro

import androidx.lifecycle.LiveData
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.util.DisposableViewModel
import com.jalnozo.app.hackersmp3.util.SingleLiveEvent

class IntroViewModel: DisposableViewModel() {
    private val _notiPushEvent = SingleLiveEvent<Int>()
    val notiPushEvent: LiveData<Int>
        get() = _notiPushEvent

    fun confirmationPush(check: Boolean) {
        Pref.confirmationPush = true
        Pref.pushAD = check
        Pref.push = check
        if(check) {
            _notiPushEvent.value = 0
        } else {
            _notiPushEvent.value = 1
            Pref.nightPushAD = false
        }
    }
}
