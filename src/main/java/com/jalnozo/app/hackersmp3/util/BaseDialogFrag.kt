/*
 * Dialog fragment base that inflates the subclass's layoutId as its view and holds a lazily
 * created disposable container, cleared in onDestroy.
 */
package com.jalnozo.app.hackersmp3.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

import io.reactivex.disposables.CompositeDisposable

abstract class BaseDialogFrag : DialogFragment() {

    protected val disposables by lazy {
        CompositeDisposable()
    }

    @get:LayoutRes
    abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onDestroy() {
        // clear disposes all subscriptions but leaves the container usable for later adds.
        disposables.clear()
        super.onDestroy()
    }
}
