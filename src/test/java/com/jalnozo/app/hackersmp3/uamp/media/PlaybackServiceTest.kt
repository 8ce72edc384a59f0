/*
 * Drives MainAct, the player view model, MusicServiceConnection and the playback service under
 * Robolectric, with shadowed media session, controller, transport controls and audio track and a
 * stub server. setUp logs in, writes each downloaded track as a local file, launches the app and
 * puts the tracks in the playlist, waiting until the first is current. Tests act through the view
 * model, the connection or broadcasts and poll with Host.until, since playback changes arrive
 * asynchronously. Helpers read the posted notification and LiveData internals by reflection.
 * launch() resets the connection's static instance every time, and vm and conn follow the newest
 * activity.
 */
package com.jalnozo.app.hackersmp3.uamp.media

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.media.AudioManager
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.local.AppDatabase
import com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.data.source.remote.ApiService
import com.jalnozo.app.hackersmp3.start.Host
import com.jalnozo.app.hackersmp3.start.HostMediaController
import com.jalnozo.app.hackersmp3.start.HostAudioTrack
import com.jalnozo.app.hackersmp3.start.HostMediaSession
import com.jalnozo.app.hackersmp3.start.HostTransportControls
import com.jalnozo.app.hackersmp3.uamp.common.MusicServiceConnection
import com.jalnozo.app.hackersmp3.ui.lockscreen.LockScreenAct
import com.jalnozo.app.hackersmp3.ui.main.MainAct
import com.jalnozo.app.hackersmp3.ui.main.MainFrag
import com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel
import com.jalnozo.app.hackersmp3.util.InjectorUtils
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.server.MpServer
import java.io.File
import kotlin.math.abs

/** Jobs 17 and 18: the playback service (restore, session, notification, noisy pause) and the lock-screen player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = [HostTransportControls::class, HostMediaController::class, HostMediaSession::class, HostAudioTrack::class])
class PlaybackServiceTest {
    /**
     * Replaced by each launch(); tests that restart the app tear the old one down first.
     */
    private lateinit var main: ActivityController<MainAct>
    private lateinit var down: List<MediaEntity>
    /**
     * Getters rather than stored values, so after a relaunch they resolve through the new activity
     * and its connection.
     */
    private val vm get() = main.get().playerViewModel
    private val conn get() = vm.musicConnection

    @Before
    fun setUp() {
        MpServer.start()
        AppDatabase.deleteInstance()
        Host.setUp()
        val api = ApiService.create()
        // The stub server started above answers this login; the log key it returns is passed to
        // the two requests below.
        val r = api.login("tester", "test1234", 3090).subscribeOn(Schedulers.io()).blockingGet()
        Pref.loginKey = r.logKey; Pref.loginId = r.v1; Pref.loginIdx = r.useridx; Pref.beforeId = r.v1; Pref.secure = true
        listOf("TYPE_1", "TYPE_2", "TYPE_3").forEach { Pref.setCoachMark(it, true) }
        Pref.playerRepeat = 0
        val c = api.mpData(Pref.loginKey, "list1", "10002").blockingFirst().data[0]
        // Each detail row of the first content becomes a MediaEntity typed download; setUp expects
        // two of them.
        down = api.mpDetail(Pref.loginKey, "list2", "10002").blockingFirst().data.map { it.getMediaEntity(c, "download") }
        // Each track gets an 8-second file under filesDir/mpCode/mpFile; mp3(8) is 32064 bytes.
        down.forEach { File(Host.app.filesDir, "${it.mpCode}/${it.mpFile}").apply { parentFile!!.mkdirs() }.writeBytes(mp3(8)) }
        launch()
        vm.insertMedia(down, "add")
        assertTrue(Host.until { vm.data.value?.size == 2 && now() == down[0].mpFile })
    }

    /** Job 17: after the app and its service are gone, the last track and its position come back, paused. */
    @Test
    fun lastTrackAndPositionRestoredAfterRestart() {
        conn.play(vm.data.value!![1]) // as a tap on its playlist row
        assertTrue(Host.until { now() == down[1].mpFile && state() == STATE_PLAYING })
        vm.pause()
        assertTrue(Host.until { state() == STATE_PAUSED })
        vm.seekTo(5000)
        // Waits until the saved progress is within 100 ms of the seek, because that saved value is
        // what the restart below has to restore.
        assertTrue(Host.until { abs(Pref.currentProgress.first - 5000) < 100 })

        // The activity goes and the database singleton is dropped, then the service is started
        // again and the app relaunched; a position from 4900 to 5100 counts as restored.
        main.pause().stop().destroy()
        AppDatabase.deleteInstance()
        Host.startMusicService()
        launch()
        assertTrue(Host.until { now() == down[1].mpFile && abs(pos() - 5000) < 100 })
        assertEquals(STATE_PAUSED, state())
    }

    /** Job 17: the service the system ends releases its player and receiver; after a restart a play key, before anything is loaded, resumes the saved track. */
    @Test
    fun playKeyAfterRestartResumesTheSavedTrack() {
        conn.play(vm.data.value!![1])
        assertTrue(Host.until { now() == down[1].mpFile && state() == STATE_PLAYING })
        // Kotlin keeps a by-lazy property in a field named with the $delegate suffix; reading
        // value returns the player already created for playback.
        val player = (field(Host.service, "exoPlayer\$delegate") as Lazy<*>).value!!
        main.pause().stop().destroy(); Host.idle(300)
        Host.service.onDestroy() // the system ends the service once the app is gone
        // Reaches into the player's internalPlayer to read its released flag after onDestroy.
        assertEquals(true, field(field(player, "internalPlayer")!!, "released"))
        assertEquals(0, shadowOf(Host.app).registeredReceivers.count { it.broadcastReceiver is BecomingNoisyReceiver })

        AppDatabase.deleteInstance()
        Host.startMusicService()
        // Clears the connection's static instance so the connection provided next is a new one
        // bound to the restarted service, not the one from before.
        MusicServiceConnection::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val c = InjectorUtils.provideMusicServiceConnection()
        // The two-track media source shows the service reloaded the saved playlist before anything
        // is played.
        assertTrue(Host.until { c.isConnected.value == true && c.mediaSource.value?.size == 2 })
        // A fresh view model with no track chosen; the assertion below requires play() to pick up
        // the saved second track.
        InjectorUtils.providePlayerViewModel().create(PlayerViewModel::class.java).play() // as the service's media button handler
        assertTrue(Host.until { c.playbackState.value?.state == STATE_PLAYING })
        assertEquals(down[1].mpFile, c.nowPlaying.value?.getString("android.media.metadata.MP_FILE"))
    }

    /** A connection whose service can't be bound: its failure, and skips tapped before any connection, leave the app running. */
    @Test
    fun connectionThatNeverConnects() {
        // Declared unbindable in the shadow application, so binding to this component fails.
        val missing = ComponentName(Host.app, "com.jalnozo.app.hackersmp3.Missing")
        shadowOf(Host.app).declareComponentUnbindable(missing)
        val c = MusicServiceConnection(Host.app, missing)
        // forward and rewind are called before any connection exists; the test passes only if they
        // throw nothing.
        c.forward(true); c.rewind(true)
        Host.idle(300)
        assertEquals(false, c.isConnected.value)
    }

    /** Job 17: playing publishes the session's metadata and the now-playing notification, whose play/pause button pauses and resumes; unplugged headphones pause. */
    @Test
    fun sessionNotificationAndNoisyPause() {
        conn.play(vm.data.value!![0])
        assertTrue(Host.until { state() == STATE_PLAYING })
        assertNotNull(conn.mediaController.metadata?.description?.title)
        val pause = playButton(KeyEvent.KEYCODE_MEDIA_PAUSE)
        listOf(R.id.prev_btn, R.id.next_btn, R.id.cancel_btn).forEach { assertNotNull(clicks()[it]) }
        val listObservers = observers(conn.mediaSource)
        pause.send() // the user taps pause in the notification: MediaButtonReceiver -> session
        assertTrue(Host.until { state() == STATE_PAUSED })
        playButton(KeyEvent.KEYCODE_MEDIA_PLAY).send()
        assertTrue(Host.until { state() == STATE_PLAYING })
        assertEquals(listObservers, observers(conn.mediaSource)) // each key's view model is cleared

        // The system broadcast sent when audio is about to move to the speaker, as when headphones
        // are unplugged.
        Host.app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        assertTrue(Host.until { state() == STATE_PAUSED })
    }

    /** Job 18: screen off opens the lock-screen player only with the setting on; its play button toggles playback. */
    @Test
    fun lockScreenStartsOnScreenOffWithSetting() {
        conn.play(vm.data.value!![0])
        assertTrue(Host.until { state() == STATE_PLAYING })
        val sa = shadowOf(Host.app)
        // nextStartedActivity removes one recorded start per call; draining them leaves only what
        // the screen-off broadcasts start.
        while (sa.nextStartedActivity != null) Unit
        Pref.lockScreen = false
        Host.app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        Host.idle(200)
        assertNull(sa.nextStartedActivity)

        Pref.lockScreen = true
        Host.app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        Host.idle(200)
        val started = sa.nextStartedActivity
        assertEquals(LockScreenAct::class.java.name, started?.component?.className)
        val lock = Robolectric.buildActivity(LockScreenAct::class.java, started).setup().get()
        val touch = lock.findViewById<android.view.View>(R.id.touch) // a tap, no drag: the lock screen stays
        // DOWN and UP at the same point 50 ms apart: a tap with no movement.
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        touch.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100f, 100f, 0))
        assertFalse(lock.isFinishing)
        val play = lock.findViewById<android.view.View>(R.id.play)
        play.performClick()
        assertTrue(Host.until { state() == STATE_PAUSED })
        play.performClick()
        assertTrue(Host.until { state() == STATE_PLAYING })
    }

    /** The notification's play/pause button's PendingIntent, once the notification shows the given key. */
    private fun playButton(key: Int): PendingIntent {
        var pi: PendingIntent? = null
        assertTrue(Host.until {
            pi = clicks()[R.id.play_btn]
            // Keeps the latest PendingIntent seen and accepts it only when its saved intent's
            // KeyEvent has the wanted key code, since the button's key switches with playback
            // state.
            pi?.let { shadowOf(it).savedIntent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)?.keyCode } == key
        })
        return pi!!
    }

    /** View id -> click PendingIntent in the posted now-playing notification (id 834). */
    private fun clicks(): Map<Int, PendingIntent> {
        // With no notification posted yet the map is empty, so callers polling with Host.until
        // simply retry.
        val n = shadowOf(Host.app.getSystemService(NotificationManager::class.java)).getNotification(834) ?: return emptyMap()
        // Prefers the normal content view, falling back to the big one.
        val rv = n.contentView ?: n.bigContentView ?: return emptyMap()
        @Suppress("UNCHECKED_CAST")
        val actions = field(rv, "mActions") as List<Any>? ?: return emptyMap()
        return actions.mapNotNull { a ->
            val pi = field(a, "mResponse")?.let { field(it, "mPendingIntent") } as PendingIntent? ?: return@mapNotNull null
            (field(a, "mViewId") as Int) to pi
        }.toMap()
    }

    /**
     * Walks the class and then each superclass for the first declared field with that name and
     * reads it; null when none has it.
     */
    private fun field(o: Any, name: String): Any? = generateSequence<Class<*>>(o.javaClass) { it.superclass }
        .mapNotNull { c -> c.declaredFields.firstOrNull { it.name == name } }.firstOrNull()
        ?.apply { isAccessible = true }?.get(o)

    private fun launch() {
        // Clears MusicServiceConnection's static instance first, so the new activity gets a new
        // connection.
        MusicServiceConnection::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        main = Robolectric.buildActivity(MainAct::class.java).setup()
        assertTrue(Host.until { main.get().supportFragmentManager.findFragmentById(R.id.contentFrame) is MainFrag && conn.isConnected.value == true })
    }

    /**
     * Size of LiveData's private observer map, counting every registered observer.
     */
    private fun observers(data: LiveData<*>) =
        (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data) as SafeIterableMap<*, *>).size()

    private fun now() = vm.mediaMetadata.value?.mpFile
    private fun state() = vm.playbackState.value?.state
    /**
     * -1 while the controller has no playback state yet.
     */
    private fun pos() = conn.mediaController.playbackState?.position ?: -1

    /**
     * (seconds*1000+23)/24 rounds seconds*1000/24 up, and each step takes 96 bytes: 8 gives
     * 8023/24 = 334 steps and 334*96 = 32064 bytes. The same four bytes start every 96-byte block
     * and the rest stay zero.
     */
    private fun mp3(seconds: Int) = ByteArray((seconds * 1000 + 23) / 24 * 96).also { b ->
        for (i in b.indices step 96) { b[i] = 0xFF.toByte(); b[i + 1] = 0xFB.toByte(); b[i + 2] = 0x14; b[i + 3] = 0xC4.toByte() }
    }
}
