/*
 * Looks up the timeline window at the queried index and returns the media item's tag as the queue
 * entry's description.
 */
package com.jalnozo.app.hackersmp3.uamp.media

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator

/**
 * Gives the session the description that PlaybackPreparer put in the item's tag.
 */
class UampQueueNavigator(mediaSession: MediaSessionCompat) : TimelineQueueNavigator(mediaSession) {
    /**
     * One Window is reused for every lookup, because getWindow fills it in place.
     */
    private val window = Timeline.Window()

    /**
     * An item with no tag, or a tag of another type, gets an empty description instead of null.
     */
    override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat =
        player.currentTimeline.getWindow(windowIndex, window).mediaItem.localConfiguration?.tag as? MediaDescriptionCompat
            ?: MediaDescriptionCompat.Builder().build()
}
