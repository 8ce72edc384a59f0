/*
 * Listens for the audio-becoming-noisy broadcast only between register() and unregister(). It
 * answers the broadcast by sending pause through a media controller bound to the session token, so
 * the session's own pause handling runs.
 */
package com.jalnozo.app.hackersmp3.uamp.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

/**
 * Pauses playback when the audio output becomes noisy (e.g. headphones unplugged).
 * register() / unregister() run on every state change, so both are safe to repeat.
 */
class BecomingNoisyReceiver(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token
) : BroadcastReceiver() {

    private val noisyIntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    private val controller = MediaControllerCompat(context, sessionToken)
    /**
     * Keeps register() from registering twice and unregister() from unregistering a receiver that
     * is not registered, which the platform rejects with an exception.
     */
    private var registered = false

    fun register() {
        if (!registered) {
            context.registerReceiver(this, noisyIntentFilter)
            registered = true
        }
    }

    fun unregister() {
        if (registered) {
            context.unregisterReceiver(this)
            registered = false
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            controller.transportControls.pause()
        }
    }
}
