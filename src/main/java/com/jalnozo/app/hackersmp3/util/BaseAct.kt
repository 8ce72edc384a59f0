/*
 * Base activity that sets its content view from the layout id a subclass gives and owns one
 * disposable container whose subscriptions are all disposed in onDestroy.
 */
package com.jalnozo.app.hackersmp3.util

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseAct : AppCompatActivity(), LifecycleOwner {

    private val disposables by lazy {
        CompositeDisposable()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }

    fun addDisposable(disposable: Disposable?) {
        // Null is ignored, so callers can pass a nullable subscription directly.
        disposable ?: return
        disposables.add(disposable)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
