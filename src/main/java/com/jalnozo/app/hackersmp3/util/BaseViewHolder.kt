/*
 * Defines a RecyclerView holder that subclasses fill from one typed item through onBind.
 */
package com.jalnozo.app.hackersmp3.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun onBind(item: T)
}
