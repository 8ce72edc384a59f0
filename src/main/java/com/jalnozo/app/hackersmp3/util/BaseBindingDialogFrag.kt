/*
 * Dialog fragment base that inflates its layout through data binding instead of plain inflation
 * and returns the binding's root as the view.
 */
package com.jalnozo.app.hackersmp3.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingDialogFrag<T : ViewDataBinding> : BaseDialogFrag() {

    lateinit var viewDataBinding: T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the container only supplies layout params.
        viewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        viewDataBinding.lifecycleOwner = this
        return viewDataBinding.root
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
