/*
 * A first-in, first-out queue backed by an ArrayList. enqueue appends to the end and dequeue
 * removes index 0, which shifts every remaining item. elements returns the live backing list,
 * typed as read-only. peek returns the newest item, while first returns the oldest, which is the
 * one dequeue would remove.
 */
package com.jalnozo.app.hackersmp3.util

class Queue<T> {

    private val items = ArrayList<T>()

    val elements:List<T>
        get() = items

    fun isEmpty():Boolean {
        return items.isEmpty()
    }

    fun count():Int {
        return items.size
    }

    fun enqueue(item:T):Boolean {
        return items.add(item)
    }

    /**
     * Removes the oldest enqueued item (first in, first out). Returns null when the queue is empty.
     */
    fun dequeue():T? {
        return if (!isEmpty()) {
            items.removeAt(0)
        } else null
    }

    fun peek():T? {
        return if (!isEmpty()) {
            items[items.lastIndex]
        } else null
    }

    fun first():T? {
        return if (!isEmpty()) {
            items[0]
        } else null
    }

    fun clearAll() {
        items.clear()
    }

    override fun toString():String {
        return items.toString()
    }
}
