/*
 * Fragment base that inflates the subclass's layoutId, keeps a lazily created disposable container
 * cleared in onDestroy, and sets a TAG string in onCreate.
 */
package com.jalnozo.app.hackersmp3.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFrag : Fragment() {

    /**
     * Set in onCreate, and reading it earlier throws. The app's package name is removed wherever
     * it occurs in the class name, so com.example.app.ui.Home with package com.example.app gives
     * .ui.Home.
     */
    lateinit var TAG: String
    protected val disposables by lazy {
        CompositeDisposable()
    }

    @get:LayoutRes
    abstract var layoutId: Int

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    fun addDisposable(disposable: Disposable?) {
        disposable ?: return
        disposables.add(disposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Class name with the app's package prefix stripped
        TAG = javaClass.name.replace(requireActivity().packageName, "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }
}
