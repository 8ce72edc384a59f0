package com.jalnozo.app.hackersmp3.start

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.media.AudioTrack
import android.media.MediaFormat
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.jalnozo.app.hackersmp3.data.source.local.AppDatabase
import com.jalnozo.app.hackersmp3.uamp.common.MusicServiceConnection
import com.jalnozo.app.hackersmp3.uamp.media.MusicService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The host's part that Android does and Robolectric doesn't, for the start and the tests.
 * A test calls [setUp] first and runs with
 * `@Config(shadows = [HostTransportControls::class, HostMediaController::class, HostMediaSession::class, HostAudioTrack::class])`
 * and `@ConscryptMode(ConscryptMode.Mode.OFF)` (Conscrypt, installed JVM-wide, breaks the server replacement's TLS).
 */
object Host {
    const val MP3_DECODER = "c2.android.mp3.decoder"

    private val sessions = mutableListOf<WeakReference<MediaSessionCompat>>()
    private val answered = WeakHashMap<Activity, ShadowActivity.PermissionsRequest>()
    private val published = mutableListOf<WeakReference<HostMediaSession>>()
    private val controllers = mutableListOf<WeakReference<HostMediaController>>()

    /** The running MusicService ([setUp] starts it). */
    lateinit var service: MusicService
        private set

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** A new process, as each test's new application has: no database or service connection held from an earlier test; then [setUp]. */
    fun freshInstall(): MusicService {
        AppDatabase.deleteInstance()
        MusicServiceConnection::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        return setUp()
    }

    /** Everything a device has before the app starts: decoder, storage folder, Wi-Fi, the playback service and its binder. */
    fun setUp(): MusicService {
        sessions.clear()
        addMp3Decoder()
        Environment.getExternalStorageDirectory().mkdirs() // the legacy shared-storage folder a device has
        network(online = true)
        return startMusicService()
    }

    /** The device's network: Wi-Fi connected (online) or none; CONNECTIVITY_ACTION receivers hear of it. */
    fun network(online: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(
            if (online) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null
        )
        if (online) shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        @Suppress("DEPRECATION") // the system's sticky broadcast: a receiver registered later gets it at once
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !online))
    }

    /** The device's MP3 decoder: an audio/mpeg codec giving each MPEG audio frame's length of silent 16-bit PCM. */
    fun addMp3Decoder() {
        val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG) })
            .build()
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName(MP3_DECODER).setIsSoftwareOnly(true).setCapabilities(caps).build()
        ) // the codec list a device reports
        ShadowMediaCodec.addDecoder(MP3_DECODER, ShadowMediaCodec.CodecConfig(16384, 16384) { input, output -> output.put(ByteArray(pcmBytes(input))); input.position(input.limit()) }) // decoding: silence of the frame's length
        MediaCodecUtil.clearDecoderInfoCache() // ExoPlayer asks the list again
    }

    /** PCM bytes of one MPEG audio Layer III frame from its 4-byte header: samples (1152 MPEG-1, 576 MPEG-2/2.5) x channels x 2. */
    fun pcmBytes(frame: java.nio.ByteBuffer): Int {
        if (frame.remaining() < 4) return 0 // end of stream: no frame
        val p = frame.position()
        val samples = if (((frame.get(p + 1).toInt() shr 3) and 3) == 3) 1152 else 576 // version bits: 3 is MPEG-1
        val channels = if (((frame.get(p + 3).toInt() shr 6) and 3) == 3) 1 else 2 // channel mode 3 is mono
        return samples * channels * 2
    }

    /** Android creates the service and hands its binder to MediaBrowserCompat's bindService; its session gets the routing. */
    fun startMusicService(): MusicService {
        service = Robolectric.buildService(MusicService::class.java).create().get() // the system creates the service
        val binder = service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), binder) // binding
        generateSequence<Class<*>>(service.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .firstOrNull { MediaSessionCompat::class.java.isAssignableFrom(it.type) }
            ?.let { f -> f.isAccessible = true; route(f.get(service) as MediaSessionCompat) } // its session takes controllers' calls
        return service
    }

    /** Controllers of this session reach its registered callback, as through the system's session service. */
    fun route(session: MediaSessionCompat) {
        sessions.add(WeakReference(session))
    }

    /** Hands a controller's call to the framework callback of the session it controls, on the session's thread. */
    fun dispatch(token: MediaSession.Token?, call: (MediaSession.Callback) -> Unit) {
        val session = sessions.mapNotNull { it.get() }.lastOrNull { it.sessionToken.token == token } ?: return
        val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(session)
        val compat = impl.javaClass.getMethod("getCallback").apply { isAccessible = true }.invoke(impl)
            as MediaSessionCompat.Callback? ?: return // no callback set: the call is dropped, as on a device
        val fwk = MediaSessionCompat.Callback::class.java.getDeclaredField("mCallbackFwk")
            .apply { isAccessible = true }.get(compat) as MediaSession.Callback
        Handler(Looper.getMainLooper()).post { call(fwk) }
    }

    /** What a session last published (metadata, queue, playback state), as the system's session service keeps it for its controllers. */
    internal fun session(token: MediaSession.Token?): HostMediaSession? =
        published.mapNotNull { it.get() }.lastOrNull { it.session.sessionToken == token }

    internal fun published(session: HostMediaSession) {
        if (published.none { it.get() === session }) published.add(WeakReference(session))
    }

    internal fun listening(controller: HostMediaController) {
        if (controllers.none { it.get() === controller }) controllers.add(WeakReference(controller))
    }

    /** The controllers of this session that registered callbacks. */
    internal fun controllers(token: MediaSession.Token): List<HostMediaController> =
        controllers.mapNotNull { it.get() }.filter { it.controller.sessionToken == token }

    /** The user's tap on the system's permission prompt. */
    fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    fun deny(vararg permissions: String) = shadowOf(app).denyPermissions(*permissions)

    /**
     * The user answers the activity's open runtime-permission prompt (allow or deny all) and the system returns the
     * result to the activity. Returns the permissions asked, or null when no prompt is open.
     */
    fun answerPermissions(activity: Activity, allow: Boolean): List<String>? {
        val request = shadowOf(activity).lastRequestedPermission ?: return null
        if (answered[activity] === request) return null
        answered[activity] = request
        val asked = request.requestedPermissions
        if (allow) grant(*asked) else deny(*asked)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, asked, IntArray(asked.size) { result })
        shadowOf(Looper.getMainLooper()).idle()
        return asked.toList()
    }

    /** Runs the main thread for ms of simulated time in small steps, so positions and timers follow the clock. */
    fun idle(ms: Long, stepMs: Long = 20) {
        var left = ms
        while (left > 0) {
            val step = minOf(stepMs, left)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(step))
            Thread.sleep(1) // lets the player's and the network's threads take their turn
            left -= step
        }
    }

    /** Waits up to timeoutMs of real time (network, Rx timers), running the main thread and its clock, until cond holds. */
    fun until(timeoutMs: Long = 10_000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (cond()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }
}

/** The system passes a controller's transport controls to the session (Robolectric drops them). */
@Implements(MediaController.TransportControls::class)
class HostTransportControls {
    @RealObject
    lateinit var real: MediaController.TransportControls

    private fun send(call: (MediaSession.Callback) -> Unit) {
        val controller = real.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(real) as MediaController
        Host.dispatch(controller.sessionToken, call)
    }

    @Implementation fun prepare() = send { it.onPrepare() }
    @Implementation fun prepareFromMediaId(id: String?, extras: Bundle?) = send { it.onPrepareFromMediaId(id, extras) }
    @Implementation fun prepareFromSearch(query: String?, extras: Bundle?) = send { it.onPrepareFromSearch(query, extras) }
    @Implementation fun prepareFromUri(uri: Uri?, extras: Bundle?) = send { it.onPrepareFromUri(uri, extras) }
    @Implementation fun play() = send { it.onPlay() }
    @Implementation fun playFromMediaId(id: String?, extras: Bundle?) = send { it.onPlayFromMediaId(id, extras) }
    @Implementation fun playFromSearch(query: String?, extras: Bundle?) = send { it.onPlayFromSearch(query, extras) }
    @Implementation fun playFromUri(uri: Uri?, extras: Bundle?) = send { it.onPlayFromUri(uri, extras) }
    @Implementation fun skipToQueueItem(id: Long) = send { it.onSkipToQueueItem(id) }
    @Implementation fun pause() = send { it.onPause() }
    @Implementation fun stop() = send { it.onStop() }
    @Implementation fun seekTo(pos: Long) = send { it.onSeekTo(pos) }
    @Implementation fun fastForward() = send { it.onFastForward() }
    @Implementation fun skipToNext() = send { it.onSkipToNext() }
    @Implementation fun rewind() = send { it.onRewind() }
    @Implementation fun skipToPrevious() = send { it.onSkipToPrevious() }
    @Implementation fun setRating(rating: android.media.Rating?) = send { it.onSetRating(rating!!) }
    @Implementation fun setPlaybackSpeed(speed: Float) = send { it.onSetPlaybackSpeed(speed) }
    @Implementation fun sendCustomAction(action: PlaybackState.CustomAction, args: Bundle?) = sendCustomAction(action.action, args)
    @Implementation fun sendCustomAction(action: String, args: Bundle?) = send { it.onCustomAction(action, args) }
}

/** The system passes a controller's commands and media keys to the session (Robolectric drops them). */
@Implements(MediaController::class)
class HostMediaController : ShadowMediaController() {
    @RealObject
    lateinit var controller: MediaController

    @Implementation
    fun sendCommand(command: String, args: Bundle?, cb: ResultReceiver?) =
        Host.dispatch(controller.sessionToken) { it.onCommand(command, args, cb) }

    @Implementation
    fun dispatchMediaButtonEvent(event: KeyEvent): Boolean {
        Host.dispatch(controller.sessionToken) { it.onMediaButtonEvent(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, event)) }
        return true
    }

    /** The session's metadata, as the system's session service answers it. */
    @Implementation
    override fun getMetadata(): MediaMetadata? = Host.session(controller.sessionToken)?.metadata ?: super.getMetadata()

    @Implementation
    fun getQueue(): List<MediaSession.QueueItem>? = Host.session(controller.sessionToken)?.queue

    @Implementation
    override fun getPlaybackState(): PlaybackState? = Host.session(controller.sessionToken)?.state ?: super.getPlaybackState()

    @Implementation
    override fun registerCallback(callback: MediaController.Callback, handler: Handler?) {
        super.registerCallback(callback, handler)
        Host.listening(this)
    }
}

/** The system passes a session's metadata, queue and playback state to its controllers and their callbacks (Robolectric keeps them). */
@Implements(MediaSession::class)
class HostMediaSession : ShadowMediaSession() {
    @RealObject
    lateinit var session: MediaSession

    var metadata: MediaMetadata? = null
        private set
    var queue: List<MediaSession.QueueItem>? = null
        private set
    var state: PlaybackState? = null
        private set

    @Implementation
    fun setPlaybackState(state: PlaybackState?) {
        reflector(SessionReflector::class.java, session).setPlaybackState(state)
        this.state = state
        Host.published(this)
        Host.controllers(session.sessionToken).forEach { it.executeOnPlaybackStateChanged(state) }
    }

    @Implementation
    fun setMetadata(metadata: MediaMetadata?) {
        reflector(SessionReflector::class.java, session).setMetadata(metadata)
        this.metadata = metadata
        Host.published(this)
        Host.controllers(session.sessionToken).forEach { c -> c.callbacks.forEach { it.onMetadataChanged(metadata) } } // Robolectric's executeOnMetadataChanged reaches no registered callback
    }

    @Implementation
    fun setQueue(queue: List<MediaSession.QueueItem>?) {
        reflector(SessionReflector::class.java, session).setQueue(queue)
        this.queue = queue
        Host.published(this)
        Host.controllers(session.sessionToken).forEach { c -> c.callbacks.forEach { it.onQueueChanged(queue) } }
    }

    @ForType(MediaSession::class)
    interface SessionReflector {
        @Direct fun setMetadata(metadata: MediaMetadata?)
        @Direct fun setQueue(queue: List<MediaSession.QueueItem>?)
        @Direct fun setPlaybackState(state: PlaybackState?)
    }
}

/** The device's audio output plays in real time: its head moves with the simulated clock while playing, never past what was written. */
@Implements(AudioTrack::class)
class HostAudioTrack : ShadowAudioTrack() {
    @RealObject
    lateinit var track: AudioTrack

    private var played = 0L // frames played up to the last play, pause or underrun
    private var since = -1L // uptime of that moment while playing, -1 while paused

    private fun now() = SystemClock.uptimeMillis()

    private fun clock() = played + if (since < 0) 0 else (now() - since) * track.sampleRate / 1000

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val written = super.getPlaybackHeadPosition().toLong()
        if (clock() > written) { played = written; if (since >= 0) since = now() } // underrun: the head waits for data
        return clock().toInt()
    }

    @Implementation
    override fun play() { super.play(); if (since < 0) since = now() }

    @Implementation
    protected fun native_pause() { played = clock(); since = -1 } // paused: the head stops

    @Implementation
    override fun flush() { super.flush(); played = 0; if (since >= 0) since = now() }
}
