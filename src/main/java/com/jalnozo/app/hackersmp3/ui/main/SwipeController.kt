package com.jalnozo.app.hackersmp3.ui.main

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.jalnozo.app.hackersmp3.Mp3Config

/**
 * Swipe a content row to the left to hide it: a completed swipe hands the row's position to
 * actions.onComplete. The empty-list placeholder (view type EMPTY_DATA) does not swipe; rows never drag.
 */
class SwipeController(private val actions: SwipeControllerActions) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder.itemViewType == Mp3Config.EMPTY_DATA) return 0
        return makeMovementFlags(0, ItemTouchHelper.LEFT)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        actions.onComplete(viewHolder.adapterPosition)
    }
}
