/*
 * Media browser service that owns one ExoPlayer and exposes it to controllers through a
 * MediaSessionCompat wired by MediaSessionConnector. onCreate builds the session, registers a
 * callback on the service's own MediaControllerCompat, and attaches the preparer, queue navigator,
 * custom command receiver and media button handler; onDestroy tears these down before releasing
 * the player. Playback state and metadata changes flow into MediaControllerCallback, which shows
 * or updates the player notification on a main-thread coroutine scope and moves the service into
 * or out of the foreground, tracked by isForegroundService. Custom commands change speed, repeat
 * mode, position and buffering reports on the player directly, and a screen-off receiver opens the
 * lock screen activity while a track is loaded.
 */
package com.jalnozo.app.hackersmp3.uamp.media

import android.accounts.NetworkErrorException
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.media.MediaBrowserServiceCompat

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.ui.lockscreen.LockScreenAct
import com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel
import com.jalnozo.app.hackersmp3.util.InjectorUtils
import com.jalnozo.app.hackersmp3.util.LogUtil
import com.jalnozo.app.hackersmp3.util.NetworkUtil

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Declared open with a protected session, controller and connector so a subclass can reach them;
 * all three are lateinit and usable only after onCreate has run.
 */
open class MusicService : MediaBrowserServiceCompat() {

    private lateinit var notificationBuilder: NotificationBuilder
    private lateinit var notificationManager: NotificationManagerCompat

    protected lateinit var mediaSession: MediaSessionCompat
    protected lateinit var mediaController: MediaControllerCompat
    /**
     * Created eagerly so the same instance is registered in onCreate and unregistered in
     * onDestroy.
     */
    private val mediaControllerCallback = MediaControllerCallback()

    private lateinit var packageValidator: PackageValidator

    // 미디어 컨트롤들을 처리
    protected lateinit var mediaSessionConnector: MediaSessionConnector

    /**
     * 포그라운드 서비스여부
     */
    private var isForegroundService = false

    /**
     * 오디오 노이즈 리시버
     */
    private lateinit var becomingNoisyReceiver: BecomingNoisyReceiver

    /**
     * 서비스 Job
     */
    private val serviceJob = SupervisorJob()

    /**
     * 서비스 Coroutine
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    /**
     * Seeded once with network availability when the service object is built; postValue hands the
     * value to the main thread, so value stays null until that task runs.
     */
    val networkLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also {
        it.postValue(NetworkUtil.isNetworkAvailable())
    }

    // 오디오 속성
    private val uAmpAudioAttributes = AudioAttributes.Builder()
        .setContentType(C.CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

    // ExoPlayer
    private val exoPlayer: ExoPlayer by lazy {
        // Built on first access, which is the addListener call in onCreate; the preferred speed is
        // read from Pref only at that moment.
        ExoPlayer.Builder(this).build().apply {
            // Passing true lets ExoPlayer request and give up audio focus itself, pausing or
            // ducking when another app takes focus.
            setAudioAttributes(uAmpAudioAttributes, true)
            // preferred player speed
            val speed = BigDecimal.valueOf(Pref.playerSpeed.toLong())
                    .multiply(BigDecimal("0.05"))
                    .add(BigDecimal("0.5"))
            // The stored preference is a step count: speed = step × 0.05 + 0.5, so step 10 gives
            // 1.0 and step 0 gives 0.5; BigDecimal keeps the 0.05 steps exact until the single
            // conversion to float.
            playbackParameters = PlaybackParameters(speed.toFloat())
        }
    }

    // 버퍼링된 위치를 extras에 담아 돌려준다
    private val bufferCommand : (Bundle, ResultReceiver?) -> Boolean = { extras: Bundle, callback: ResultReceiver? ->
        extras.putLong(Mp3Config.METADATA_KEY_BUFFER_DURATION, exoPlayer.contentBufferedPosition)
        callback?.send(-1, extras)
        true
    }

    // 화면이 꺼질 때 잠금화면 설정이 켜져 있고 트랙이 올라와 있으면 잠금화면 플레이어를 띄운다
    private val screenOffReceiver = object : BroadcastReceiver() {
        // Receives ACTION_SCREEN_OFF; the flag FLAG_ACTIVITY_NEW_TASK is needed because the
        // activity is started from a service, not from an activity.
        override fun onReceive(context: Context, intent: Intent) {
            // Nothing opens when the lock screen preference is off or the player holds no item,
            // for example after onTaskRemoved cleared the playlist.
            if (Pref.lockScreen && exoPlayer.currentMediaItem != null)
                startActivity(Intent(context, LockScreenAct::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Screen-off broadcasts only reach receivers registered at runtime, so this is done here
        // and paired with unregisterReceiver in onDestroy.
        registerReceiver(screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))

        // 세션 Activity
        val sessionActivityPendingIntent =
            packageManager?.getLaunchIntentForPackage(packageName)?.let { sessionIntent ->
                PendingIntent.getActivity(this, 0, sessionIntent, 0)
            }

        // The session starts inactive; onDestroy sets isActive to false again before release.
        mediaSession = MediaSessionCompat(this, "MusicService")
            .apply {
                // Opens the app's launcher activity from the notification or a controller; the
                // intent is null if the package has no launch intent.
                setSessionActivity(sessionActivityPendingIntent)
                isActive = false
            }

        // On any playback error, collects the Wi-Fi signal level and link bandwidth and reports
        // them to Crashlytics as a non-fatal exception.
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                val wifiManager =
                    applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // Maps the current RSSI onto five levels, 0 to 4.
                val level = WifiManager.calculateSignalLevel(wifiManager.connectionInfo.rssi, 5)

                val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                var downSpeed = 0
                var upSpeed = 0

                // NetworkCapabilities and activeNetwork need API 23; below that both speeds are
                // reported as 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val nc: NetworkCapabilities? =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

                    // nc is null when there is no active network, which also leaves both speeds at
                    // 0.
                    if (nc != null) {
                        downSpeed = nc.linkDownstreamBandwidthKbps
                        upSpeed = nc.linkUpstreamBandwidthKbps
                    }
                }

                try {
                    // Throwing and catching a new NetworkErrorException gives Crashlytics a
                    // throwable with a stack trace to record alongside the custom key set just
                    // before it.
                    throw NetworkErrorException()
                } catch (e: Exception) {
                    // The key holds the login id, the ExoPlaybackException type (null for other
                    // PlaybackException kinds), the Wi-Fi level, and down/up speeds in Kbps.
                    FirebaseCrashlytics.getInstance().setCustomKey(
                        "Player.EventListener",
                        "${Pref.loginId} exoPlayer: ${(error as? ExoPlaybackException)?.type} | wifi level($level) = lte/3g speed $downSpeed $upSpeed"
                    )
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        })

        // 미디어 세션이 접근하는 것을 허용한다.
        sessionToken = mediaSession.sessionToken

        // A controller on the service's own session lets MediaControllerCallback see every state
        // and metadata change, including those the connector publishes for ExoPlayer.
        mediaController = MediaControllerCompat(this, mediaSession).apply {
            registerCallback(mediaControllerCallback)
        }

        notificationBuilder = NotificationBuilder(this)
        notificationManager = NotificationManagerCompat.from(this)
        // Given the session token; registered only while playing and unregistered for every other
        // state, both from updateNotification.
        becomingNoisyReceiver = BecomingNoisyReceiver(this, mediaSession.sessionToken)
        // 미디어세션과 플레이어를 연결하기 위함
        mediaSessionConnector = MediaSessionConnector(mediaSession).also { connector ->

            val dataSourceFactory = DefaultDataSourceFactory(
                this, Util.getUserAgent(this, "hackers.mp"), null
            )
            val playbackPreparer = PlaybackPreparer(exoPlayer, dataSourceFactory)

            connector.setPlayer(exoPlayer)
            connector.setPlaybackPreparer(playbackPreparer)
            connector.setQueueNavigator(UampQueueNavigator(mediaSession))

            // Custom session commands are routed to HackerCommandReceiver below.
            connector.registerCustomCommandReceiver(HackerCommandReceiver())

            // Replaces the connector's default button handling: key events become PlayerViewModel
            // calls instead of direct player calls.
            connector.setMediaButtonEventHandler(object :
                MediaSessionConnector.MediaButtonEventHandler {
                override fun onMediaButtonEvent(
                    player: Player, mediaButtonEvent: Intent
                ): Boolean {
                    // An intent without a KeyEvent returns false and is left unhandled.
                    val event = mediaButtonEvent.getParcelableExtra<KeyEvent>(
                        Intent.EXTRA_KEY_EVENT
                    ) ?: return false

                    // A fresh view model is created for each button event and cleared after
                    // handling, so nothing is kept between presses.
                    val playerViewModel =
                        InjectorUtils.providePlayerViewModel().create(PlayerViewModel::class.java)

                    LogUtil.e("MusicService", "재생상태-->" + playerViewModel.isPlay())

                    // Only ACTION_DOWN is acted on and consumed; other actions return false, while
                    // unlisted key codes on ACTION_DOWN still return true.
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        when (event.keyCode) {
                            // The headset hook and play/pause key toggle according to the view
                            // model's current play state.
                            KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                                if (playerViewModel.isPlay()) {
                                    playerViewModel.pause()
                                } else {
                                    playerViewModel.play()
                                }
                            }

                            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                                playerViewModel.play()
                            }

                            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                                playerViewModel.rewind(true)
                            }

                            KeyEvent.KEYCODE_MEDIA_NEXT -> {
                                playerViewModel.forward(true)
                            }

                            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                                playerViewModel.pause()
                            }

                            KeyEvent.KEYCODE_MEDIA_STOP -> {
                                playerViewModel.stop()
                            }
                        }

                        // Cleared by hand because this view model comes straight from the factory
                        // rather than from a ViewModelStore.
                        playerViewModel.onCleared()

                        return true
                    }

                    return false
                }
            })
        }

        packageValidator = PackageValidator(this, R.xml.allowed_media_browser_callers)
    }

    // Root
    override fun onGetRoot(
        clientPackageName: String, clientUid: Int, rootHints: Bundle?
    ): BrowserRoot {
        // Every caller receives the same root "/" with no extras, whatever its package or uid.
        return BrowserRoot("/", null)
    }

    // Media Items
    override fun onLoadChildren(
        parentMediaId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        //  Browsing not allowed
        result.detach()
    }

    /**
     * Called when the user swipes the app away from recents.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        // Stopping and clearing items when the app is swiped away leaves the player idle, which
        // the connector reports as STATE_NONE; updateNotification then leaves the foreground and
        // stops the service.
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
    }

    override fun onDestroy() {
        // Receivers and the controller callback are removed before the session is released.
        unregisterReceiver(screenOffReceiver)
        becomingNoisyReceiver.unregister()
        mediaController.unregisterCallback(mediaControllerCallback)
        mediaSession.run {
            isActive = false
            release()
        }

        // Service is being killed, so make sure we release our resources
        serviceJob.cancel()
        // Released last; exoPlayer must not be touched after this.
        exoPlayer.release()
        super.onDestroy()
    }

    /**
     * Removes the now playing notification by taking the service out of the foreground.
     */
    private fun removeNowPlayingNotification() {
        // Passing true also removes the notification that startForeground posted.
        stopForeground(true)
    }

    /**
     * MediaController 이벤트들에 대한 리스너
     */
    inner class MediaControllerCallback : MediaControllerCompat.Callback() {
        /**
         * A null state is ignored; otherwise the update runs on the main thread, because the
         * service scope uses Dispatchers.Main.
         */
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            state?.let {
                serviceScope.launch {
                    updateNotification(it)
                }
            }
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // Metadata changes reuse the last known playback state so the notification shows the
            // new track; nothing happens if no state has been reported yet.
            mediaController.playbackState?.let { state ->
                serviceScope.launch {
                    updateNotification(state)
                }
            }
        }

        /**
         * 노티피케이션 업데이트
         */
        suspend fun updateNotification(state: PlaybackStateCompat) {
            val updatedState = state.state

            // A notification is built only when metadata exists and the state is not NONE;
            // otherwise it is null and is removed further down.
            val notification =
                if (mediaController.metadata != null && updatedState != PlaybackStateCompat.STATE_NONE) {
                    notificationBuilder.buildNotification(mediaSession.sessionToken)
                } else {
                    null
                }

            when (updatedState) {
                // While playing, listen for noisy audio, post the notification and enter the
                // foreground once; later updates only re-post it.
                PlaybackStateCompat.STATE_PLAYING -> {

                    // 오디오노이즈 렉시버 등록
                    becomingNoisyReceiver.register()

                    notification?.also {
                        notificationManager.notify(Mp3Config.NOTIFICATION_PLAYER_ID, it)
                        if (!isForegroundService) {
                            this@MusicService.isForegroundService = true
                            // Starting the service explicitly keeps it running after clients
                            // unbind, and startForeground must follow a startForegroundService
                            // call.
                            ContextCompat.startForegroundService(
                                applicationContext, Intent(
                                    applicationContext, this@MusicService.javaClass
                                )
                            )
                            startForeground(Mp3Config.NOTIFICATION_PLAYER_ID, notification)
                        }
                    }
                }
                else -> {
                    becomingNoisyReceiver.unregister()

                    // A non-NONE state while already out of the foreground returns early, for
                    // example a second PAUSED update after a pause.
                    if (updatedState != PlaybackStateCompat.STATE_NONE && !isForegroundService) {
                        return
                    }

                    // Leaves the foreground but keeps the notification, so a paused player stays
                    // visible and can be swiped away.
                    stopForeground(false)
                    this@MusicService.isForegroundService = false

                    // STATE_NONE means nothing is loaded, so the service stops itself.
                    if (updatedState == PlaybackStateCompat.STATE_NONE)
                        stopSelf()

                    // A built notification is posted again and the service re-enters the
                    // foreground; with no notification, it is removed.
                    notification?.also {
                        notificationManager.notify(Mp3Config.NOTIFICATION_PLAYER_ID, it)
                        if (!isForegroundService) {
                            this@MusicService.isForegroundService = true
                            ContextCompat.startForegroundService(
                                applicationContext, Intent(
                                    applicationContext, this@MusicService.javaClass
                                )
                            )
                            startForeground(Mp3Config.NOTIFICATION_PLAYER_ID, it)
                        }
                    } ?: removeNowPlayingNotification()

                }
            }
        }
    }

    /**
     * Each known command returns true to claim it; unknown commands return false so other
     * receivers can handle them.
     */
    inner class HackerCommandReceiver : MediaSessionConnector.CommandReceiver {
        override fun onCommand(
            player: Player,
            command: String,
            extras: Bundle?,
            callback: ResultReceiver?
        ): Boolean {
            when (command) {
                Mp3Config.METADATA_KEY_BUFFER_DURATION -> {
                    // Null extras are replaced by a new Bundle so the buffered position can still
                    // be sent back.
                    return bufferCommand(extras ?: Bundle(), callback)
                }

                Mp3Config.METADATA_KEY_PLAY_SPEED -> {
                    // With no extras the speed resets to 1.0; the new speed is not written back to
                    // Pref here.
                    exoPlayer.playbackParameters = PlaybackParameters(extras?.getFloat(Mp3Config.METADATA_KEY_PLAY_SPEED) ?: 1.0f)
                    return true
                }

                Mp3Config.METADATA_KEY_REPEAT_MODE -> {
                    // Missing extras turn repeat off; the int is read as one of Player's
                    // REPEAT_MODE constants.
                    exoPlayer.repeatMode = extras?.getInt(Mp3Config.METADATA_KEY_REPEAT_MODE) ?: Player.REPEAT_MODE_OFF
                    return true
                }

                Mp3Config.METADATA_KEY_SEEK_TO -> {
                    // Seeks within the current item in milliseconds; missing extras seek to the
                    // start.
                    exoPlayer.seekTo(extras?.getLong(Mp3Config.METADATA_KEY_SEEK_TO) ?: 0L)
                    return true
                }

                Mp3Config.METADATA_KEY_DOWN_SUCCESS -> {
                    // Launched in the service scope, so the command returns true without waiting
                    // for the notification.
                    serviceScope.launch {
                        notificationBuilder.notifyDownloadNotification("다운로드가 완료되었습니다.")
                    }
                    return true
                }

            }
            return false
        }
    }

}
