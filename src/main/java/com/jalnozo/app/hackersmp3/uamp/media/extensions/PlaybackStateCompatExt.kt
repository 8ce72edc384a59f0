package com.jalnozo.app.hackersmp3.uamp.media.extensions

import android.support.v4.media.session.PlaybackStateCompat

/**
 * Extension method for checking for the "prepared" state (paused, playing, or buffering).
 */
fun PlaybackStateCompat.isPrepared() =
    (state == PlaybackStateCompat.STATE_BUFFERING) ||
            (state == PlaybackStateCompat.STATE_PLAYING) ||
            (state == PlaybackStateCompat.STATE_PAUSED)

/**
 * Extension method for checking for the "playing" state.
 */
@Suppress("unused")
fun PlaybackStateCompat.isPlaying() = state == PlaybackStateCompat.STATE_PLAYING


/**
 * Extension method for checking whether play is enabled.
 *
 * Behavior depends on [PlaybackStateCompat.ACTION_PLAY_PAUSE] if supported.
 *
 * @return {@code true} if [PlaybackStateCompat.ACTION_PLAY] is enabled or
 *      [PlaybackStateCompat.ACTION_PLAY_PAUSE] is enabled and the media is
 *      paused, {@code false} otherwise.
 */
fun PlaybackStateCompat.isPlayEnabled() =
    (actions and PlaybackStateCompat.ACTION_PLAY != 0L) ||
            ((actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L) && (state == PlaybackStateCompat.STATE_PAUSED))

/**
 * Extension method for checking whether pause is enabled.
 *
 * Behavior depends on [PlaybackStateCompat.ACTION_PLAY_PAUSE] if supported.
 *
 * @return {@code true} if [PlaybackStateCompat.ACTION_PAUSE] is enabled or
 * [PlaybackStateCompat.ACTION_PLAY_PAUSE] is enabled and the media is
 * buffering or playing, {@code false} otherwise.
 */
fun PlaybackStateCompat.isPauseEnabled() =
    (actions and PlaybackStateCompat.ACTION_PAUSE != 0L) ||
            ((actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L) &&
                    (state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_PLAYING))

/**
 * Extension method for checking whether "skip to next" is enabled.
 *
 * @return {@code true} if the [PlaybackStateCompat.ACTION_SKIP_TO_NEXT]
 *      is set, {@code false} otherwise.
 */
fun PlaybackStateCompat.isSkipToNextEnabled() =
    actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L

/**
 * Extension method for checking whether "skip to prev" is enabled.
 *
 * @return {@code true} if the [PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS]
 *      is set, {@code false} otherwise.
 */
fun PlaybackStateCompat.isSkipToPreviousEnabled() =
    actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L

/**
 * Readable name of the int constant returned by [PlaybackStateCompat.getState].
 */
val PlaybackStateCompat.stateName : String
    get() = when(this.state) {
        // Each name is the constant's own name. States not listed here, such as the connecting and
        // skipping states, fall through to "UNKNOWN_STATE" rather than failing, so new or
        // unexpected values still give a printable result.
        PlaybackStateCompat.STATE_ERROR -> "STATE_ERROR"
        PlaybackStateCompat.STATE_REWINDING -> "STATE_REWINDING"
        PlaybackStateCompat.STATE_BUFFERING -> "STATE_BUFFERING"
        PlaybackStateCompat.STATE_PLAYING -> "STATE_PLAYING"
        PlaybackStateCompat.STATE_FAST_FORWARDING -> "STATE_FAST_FORWARDING"
        PlaybackStateCompat.STATE_PAUSED -> "STATE_PAUSED"
        PlaybackStateCompat.STATE_STOPPED -> "STATE_STOPPED"
        PlaybackStateCompat.STATE_NONE -> "STATE_NONE"
        else -> "UNKNOWN_STATE"
    }
