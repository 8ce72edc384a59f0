/*
 * Extends the base activity with a data binding of type T for the layout, bound to the activity's
 * lifecycle so LiveData used in the layout updates.
 */
package com.jalnozo.app.hackersmp3.util

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingAct<T : ViewDataBinding> : BaseAct() {

    lateinit var viewDataBinding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        viewDataBinding.lifecycleOwner = this
    }

}
