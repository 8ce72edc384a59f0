/*
 * Gives list adapters a shared base whose rows are BaseViewHolder subclasses, with item diffing
 * handed to ListAdapter through the supplied callback.
 */
package com.jalnozo.app.hackersmp3.util

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseRecyclerAdapter<T, VH: BaseViewHolder<T>>(diffUtil: DiffUtil.ItemCallback<T>) : ListAdapter<T, VH>(diffUtil) {

    /**
     * View-type ids that subclasses may return and match against viewType.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        const val TYPE_FOOTER = 2
    }

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract override fun onBindViewHolder(holder: VH, position: Int)
}
