/*
 * Collects Rx subscriptions in one container and releases them all when the ViewModel is cleared;
 * a null disposable is ignored.
 */
package com.jalnozo.app.hackersmp3.util

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class DisposableViewModel : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.clear()

        super.onCleared()
    }

    fun addDisposable(disposable: Disposable?) {
        disposable?.let {
            compositeDisposable.add(disposable)
        }
    }
}
