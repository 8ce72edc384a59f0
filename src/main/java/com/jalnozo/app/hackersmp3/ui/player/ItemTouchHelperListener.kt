package com.jalnozo.app.hackersmp3.ui.player

/**
 * Drag callbacks for a list. In PlayListAdapter, isMoveEnabled reports whether edit mode is on.
 */
interface ItemTouchHelperListener {
    /**
     * Returns true only when the move was applied.
     */
    fun onItemMove(fromPos: Int, toPos: Int): Boolean
    fun isMoveEnabled(): Boolean
}
