/*
 * Turns headset media-button presses into playback commands on the music service connection
 * returned by InjectorUtils. The intent must carry ACTION_MEDIA_BUTTON and a KeyEvent, or the
 * method returns without aborting. After that, only key-down events act: play/pause and the hook
 * toggle play state, while stop, pause, play, next and previous map to one call each. Every path
 * past the KeyEvent check ends in abortBroadcast. For an ordered broadcast, that keeps
 * lower-priority receivers from also handling the press.
 */
package com.jalnozo.app.hackersmp3.data.source.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent

import com.jalnozo.app.hackersmp3.util.InjectorUtils

class EarphoneKeyEvent : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // A null action compares unequal too, so an intent without an action also exits here.
        if (intent == null || intent.action.equals(Intent.ACTION_MEDIA_BUTTON).not()) {
            return
        }
        // No KeyEvent extra means there is nothing to dispatch. This return also skips the abort
        // at the end.
        val event = intent.getParcelableExtra<KeyEvent?>(Intent.EXTRA_KEY_EVENT) ?: return

        // A key press arrives as a down event and then an up event. Acting only on down gives one
        // command per press, and the up event just reaches the abort below.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                // The hook button on single-button headsets shares the play/pause toggle branch.
                KeyEvent.KEYCODE_HEADSETHOOK,
                // play pause
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    // Hook and play/pause toggle on the current state.
                    if(InjectorUtils.provideMusicServiceConnection().isPlaying()){
                        InjectorUtils.provideMusicServiceConnection().pause()
                    }else{
                        InjectorUtils.provideMusicServiceConnection().play()
                    }
                }
                KeyEvent.KEYCODE_MEDIA_STOP -> InjectorUtils.provideMusicServiceConnection().stop()
                // to headset pause
                KeyEvent.KEYCODE_MEDIA_PAUSE -> InjectorUtils.provideMusicServiceConnection().pause()
                KeyEvent.KEYCODE_MEDIA_PLAY -> InjectorUtils.provideMusicServiceConnection().play()
                // track jump to next
                KeyEvent.KEYCODE_MEDIA_NEXT -> {
                    InjectorUtils.provideMusicServiceConnection().nextPlay()
                    // Aborting and returning here gives the same result as falling through to the
                    // final abort.
                    abortBroadcast()
                    return
                }
                // track jump to previous
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                    InjectorUtils.provideMusicServiceConnection().prevPlay()
                    abortBroadcast()
                    return
                }
            }
        }
        // Reached by every key-up event and by every key-down except next and previous, including
        // key codes not listed above.
        abortBroadcast()
    }
}
