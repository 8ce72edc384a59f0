/*
 * Swipe callbacks for a list row; only onComplete must be implemented.
 */
package com.jalnozo.app.hackersmp3.ui.main

interface SwipeControllerActions {
    fun onComplete(position: Int)
    fun onLeftClicked(position: Int) {}
    fun onRightClicked(position: Int) {}
}
