/*
 * Connects to a media browser service, builds a MediaControllerCompat once connected, and exposes
 * playback state, current metadata, buffer position, network status and A-B section state as
 * LiveData. Commands go out in one of two ways: through transportControls after an isInitialized
 * check, or as custom sendCommand bundles that only go out while the browser is connected.
 * MediaControllerCallback feeds playbackState and nowPlaying. On STATE_STOPPED it chooses between
 * A-B looping, advancing with nextPlay, or rewinding, based on repeatMode and isRepeatSelect.
 * mediaSource is loaded from the local database in init and is the list that nextPlay, prevPlay
 * and findSaveData search. getInstance lazily creates and caches one instance, whose construction
 * immediately starts connecting and starts a 100 ms buffer-position poll.
 */
package com.jalnozo.app.hackersmp3.uamp.common

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.MpApplication
import com.jalnozo.app.hackersmp3.data.source.local.AppDatabase
import com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.data.source.receiver.NetworkChangeReceiver
import com.jalnozo.app.hackersmp3.util.NetworkUtil
import com.jalnozo.app.hackersmp3.util.SingleLiveEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * Class that manages a connection to a [MediaBrowserServiceCompat] instance.
 */
class MusicServiceConnection(context: Context, serviceComponent: ComponentName) : NetworkChangeReceiver.INetworkReceiver {

    /**
     * Set true in onConnected and false on suspension, failure or session destruction; postValue
     * lets the callbacks set it from any thread.
     */
    private val _isConnected = MutableLiveData<Boolean>()
    val isConnected: LiveData<Boolean>
        get() = _isConnected


    /**
     * Buffered position returned by the service to the checkPlaybackPosition poll, re-posted only
     * when it changes.
     */
    private val _bufferPosition = MutableLiveData<Long>()
    val bufferPosition: LiveData<Long>
        get() = _bufferPosition

    /**
     * Null until the first connectivity broadcast, which onNetworkChange relies on so that the
     * first report never counts as a reconnection.
     */
    private val _networkLive = MutableLiveData<Boolean>()
    val networkLive: LiveData<Boolean>
        get() = _networkLive

    /**
     * Set true by the network-failure session event; nothing in this class resets it.
     */
    val networkFailure = MutableLiveData<Boolean>().apply { postValue(false) }

    /**
     * Seeded with EMPTY_PLAYBACK_STATE and NOTHING_PLAYING so observers have a value before the
     * controller reports anything.
     */
    val playbackState = MutableLiveData<PlaybackStateCompat>().apply { value = EMPTY_PLAYBACK_STATE }
    val nowPlaying = MutableLiveData<MediaMetadataCompat>().apply { value = NOTHING_PLAYING }

    /**
     * One-shot event fired only when connectivity goes from false to true.
     */
    private val _networkConnectEvent = SingleLiveEvent<Any>()
    val networkConnectEvent: LiveData<Any>
        get() = _networkConnectEvent


    /**
     * Assigned only in onConnected; most callers check ::mediaController.isInitialized, while
     * sendCommand gates on mediaBrowser.isConnected instead.
     */
    lateinit var mediaController: MediaControllerCompat

    /**
     * Being a lateinit read, this throws UninitializedPropertyAccessException if used before
     * onConnected.
     */
    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    /**
     * Must be created before mediaBrowser, whose constructor takes it; connect() runs during
     * construction, so connection callbacks can arrive at any later time.
     */
    private val mediaBrowserConnectionCallback = MediaBrowserConnectionCallback(context)
    private val mediaBrowser = MediaBrowserCompat(context, serviceComponent, mediaBrowserConnectionCallback, null)
            .apply { connect() }

    /**
     * Lazy, so the receiver is first built when onConnected registers it, with this class as its
     * listener.
     */
    private val networkReceiver: NetworkChangeReceiver by lazy { NetworkChangeReceiver().apply { iNetworkReceiver = this@MusicServiceConnection } }
    /**
     * Guards unregisterReceiver, which throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    private var isNetworkReceiverRegistered = false

    /**
     * Whole playlist from the database, empty until the first emission; nextPlay, prevPlay and
     * findSaveData search it.
     */
    var mediaSource = MutableLiveData<MutableList<MediaEntity>>()
    /**
     * Read from Pref once at construction; the stop handling in onPlaybackStateChanged branches on
     * this field.
     */
    var repeatMode = Pref.playerRepeat
    /**
     * Position compared against 3000 in prevPlay to decide between restarting the track and going
     * back.
     */
    val currentDuration = MutableLiveData<Long>().apply { postValue(0) }
    /**
     * Remaining sleep-timer time as HH:mm:ss, or an empty string after stopTimer.
     */
    val timer = MutableLiveData<String>()
    var intervalTimer: Disposable? = null


    /**
     * A-B state compared with Mp3Config.SECTION_NONE and SECTION_B; sectionA and sectionB hold the
     * positions passed to seekTo.
     */
    val section = MutableLiveData<Int>().apply { value = 0 }
    val sectionA = MutableLiveData<Long>().apply { value = 0L }
    val sectionB = MutableLiveData<Long>().apply { value = 0L }
    /**
     * Set true whenever nextPlay or prevPlay runs; not reset in this class.
     */
    val initSection = MutableLiveData<Boolean>().apply { value = false }

    /**
     * When true and some entry has isSelectPlay, next and previous cycle within the selected
     * entries only; it also makes a stop in REPEAT_MODE_NONE advance.
     */
    val isRepeatSelect = MutableLiveData<Boolean>().apply { value = false }


    /**
     * Any mode other than REPEAT_MODE_ONE, including REPEAT_MODE_ALL, is sent as REPEAT_MODE_NONE;
     * if the browser is not connected, nothing is sent and the false result is dropped.
     */
    fun repeat(mode: Int) {
        val extras = Bundle()
        if (mode == PlaybackStateCompat.REPEAT_MODE_ONE) {
            extras.putInt(Mp3Config.METADATA_KEY_REPEAT_MODE, PlaybackStateCompat.REPEAT_MODE_ONE)
        } else {
            extras.putInt(Mp3Config.METADATA_KEY_REPEAT_MODE, PlaybackStateCompat.REPEAT_MODE_NONE)
        }
        sendCommand(Mp3Config.METADATA_KEY_REPEAT_MODE, extras)
    }

    /**
     * Ignored silently before the controller exists.
     */
    fun seekTo(position: Long) {
        if (::mediaController.isInitialized)
            transportControls.seekTo(position)
    }

    fun speedTo(speed: Float) {
        val extras = Bundle()
        extras.putFloat(Mp3Config.METADATA_KEY_PLAY_SPEED, speed)
        sendCommand(Mp3Config.METADATA_KEY_PLAY_SPEED, extras)
    }

    /**
     * Skip length is Pref seconds times 1000, e.g. skipType1 = 10 adds 10000 ms to the
     * controller's own position rather than to the posted playbackState; no bounds are applied
     * here.
     */
    fun forward(isDefault: Boolean) {
        if (!::mediaController.isInitialized) return
        val duration = ((if (isDefault) Pref.skipType1 else Pref.skipType2) * 1000)
        Log.e("test", "forward mediaController.playbackState.position: ${mediaController.playbackState.position}   playbackState.value?.position: ${playbackState.value?.position}  duration : $duration")
        seekTo(mediaController.playbackState.position + duration)
    }

    /**
     * Same arithmetic subtracting; at position 5000 with a 10 s skip, seekTo receives -5000
     * unchanged.
     */
    fun rewind(isDefault: Boolean) {
        if (!::mediaController.isInitialized) return
        val duration = ((if (isDefault) Pref.skipType1 else Pref.skipType2) * 1000).toLong()
        Log.e("test", "rewind  mediaController.playbackState.position: ${mediaController.playbackState.position}  playbackState.value?.position: ${playbackState.value?.position}  duration : $duration")
        seekTo(mediaController.playbackState.position - duration)
    }


    /**
     * Reads the posted LiveData, so it can lag behind a command just issued.
     */
    fun isPlaying() = playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING
    /**
     * postValue makes the update asynchronous; reading nowPlaying.value right after this call
     * still sees the old metadata.
     */
    fun initCurrentData(mediaCompat: MediaMetadataCompat?) {
        nowPlaying.postValue(mediaCompat)
    }

    /**
     * nowPlaying is updated before the controller call, so the UI shows the media even while
     * disconnected; initA resets only the section mode, not the A and B positions.
     */
    fun prepare(media: MediaEntity, initA: Boolean = false) {
        if (initA) {
            section.value = Mp3Config.SECTION_NONE
        }
        initCurrentData(media.mediaMetadata)
        if (::mediaController.isInitialized) {
            transportControls.prepareFromUri(media.uri, media.extra)
        }
    }

    /**
     * With no argument it resumes; if no media id is loaded (null, or the empty id of
     * NOTHING_PLAYING), it first restores the saved track through findSaveData.
     */
    fun play(media: MediaEntity? = null) {
        if (media == null) {
            val nowPlay = nowPlaying.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            if (nowPlay.isNullOrEmpty()) {
                findSaveData()
            }

            if (::mediaController.isInitialized) {
                transportControls.play()
            }
        } else {
            // Starting a specific track clears both A-B points and the section mode.
            sectionA.value = 0L
            sectionB.value = 0L
            section.value = Mp3Config.SECTION_NONE
            initCurrentData(media.mediaMetadata)
            if (::mediaController.isInitialized) {
                transportControls.playFromUri(media.uri, media.extra)
            }
        }
    }

    fun pause() {
        if (::mediaController.isInitialized)
            transportControls.pause()
    }

    /**
     * Wraps around the list, e.g. with three entries and the current one at index 2 the next is
     * source[0]; if the current entry is not found, nothing plays. An empty list or null metadata
     * clears nowPlaying.
     */
    fun nextPlay() {
        initSection.value = true
        if ((mediaSource.value?.size ?: 0) > 0 && nowPlaying.value != null) {
            val source = mediaSource.value
            val nextMedia: MediaEntity? = if (source != null) {
                // The current entry must match folder, file, no and type; elvis binds tighter than
                // ==, so a missing folder key is compared as an empty string, while the other
                // three compare possibly-null strings.
                val currentMedia = source.find { it.mpFolder == nowPlaying.value?.getString(Mp3Config.METADATA_KEY_MP_FOLDER) ?: "" && it.mpFile == nowPlaying.value?.getString(Mp3Config.METADATA_KEY_MP_FILE) && it.no == nowPlaying.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) && it.type == nowPlaying.value?.getString(Mp3Config.METADATA_KEY_FILE_TYPE) }
                if (isRepeatSelect.value == true && source.any { it.isSelectPlay }) {
                    val selectList = source.filter { it.isSelectPlay }
                    if (currentMedia == null) return
                    // An entry outside the selected subset gives index -1, which is never size -
                    // 1, so playback jumps to selectList[0].
                    val selectIndex = selectList.indexOf(currentMedia)
                    if (selectIndex == selectList.size - 1) {
                        selectList[0]
                    } else {
                        selectList[selectIndex + 1]
                    }
                } else {
                    if (currentMedia == null) return
                    val currentIndex = source.indexOf(currentMedia)
                    if (currentIndex == source.size - 1) {
                        source[0]
                    } else {
                        source[currentIndex + 1]
                    }
                }
            } else {
                null
            }

            nextMedia?.let {
                // Offline, only TYPE_DOWNLOAD entries play; other entries are just prepared so
                // they show as current.
                if (NetworkUtil.isNetworkAvailable()) {
                    play(it)
                } else {
                    if (it.type == Mp3Config.TYPE_DOWNLOAD) {
                        play(it)
                    } else {
                        prepare(it)
                    }

                }

            }

        } else {
            nowPlaying.value = null
        }
    }

    /**
     * Past 3000 ms into a track this restarts it at 0; otherwise it moves back, wrapping from
     * index 0 to the last entry.
     */
    fun prevPlay() {
        initSection.value = true
        if ((mediaSource.value?.size ?: 0) > 0 && nowPlaying.value != null) {
            if ((currentDuration.value ?: 0L) > 3000) {
                currentDuration.value = 0
                seekTo(0)
            } else {
                val source = mediaSource.value
                val prevMedia: MediaEntity? = if (source != null) {
                    val currentMedia = source.find { it.mpFolder == nowPlaying.value?.getString(Mp3Config.METADATA_KEY_MP_FOLDER) ?: "" && it.mpFile == nowPlaying.value?.getString(Mp3Config.METADATA_KEY_MP_FILE) && it.no == nowPlaying.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) && it.type == nowPlaying.value?.getString(Mp3Config.METADATA_KEY_FILE_TYPE) }
                    if (isRepeatSelect.value == true && source.any { it.isSelectPlay }) {
                        val selectList = source.filter { it.isSelectPlay }
                        if (currentMedia == null) return
                        val selectIndex = selectList.indexOf(currentMedia)
                        // The <= 0 test also covers -1 (current entry not selected), which selects
                        // the last selected entry.
                        if (selectIndex <= 0) {
                            selectList[selectList.size - 1]
                        } else {
                            selectList[selectIndex - 1]
                        }
                    } else {
                        if (currentMedia == null) return
                        val currentIndex = source.indexOf(currentMedia)
                        if (currentIndex <= 0)
                            source[source.size - 1]
                        else
                            source[currentIndex - 1]
                    }
                } else {
                    null
                }

                prevMedia?.let {
                    if (NetworkUtil.isNetworkAvailable()) {
                        play(it)
                    } else {
                        if (it.type == Mp3Config.TYPE_DOWNLOAD) {
                            play(it)
                        } else {
                            prepare(it)
                        }

                    }
                }
            }

        } else {
            nowPlaying.value = null
        }
    }

    /**
     * After stopping, the saved track is re-prepared at its saved progress with init = false, so
     * the section mode is kept.
     */
    fun stop() {
        if (::mediaController.isInitialized)
            transportControls.stop()
        findSaveData(false)
    }

    fun playAtoB() {
        // SECTION_B means both A and B are set; playback past B jumps back to A, and playback
        // before A jumps forward to A.
        if (section.value == Mp3Config.SECTION_B) {
            // E.g. with A = 10000 and B = 20000, position 25000 seeks to 10000, 5000 also seeks to
            // 10000, and 15000 does nothing.
            if (mediaController.playbackState.position > (sectionB.value ?: 0L)) {
                seekTo(sectionA.value ?: 0L)
                return
            }
        }
        if (section.value == Mp3Config.SECTION_B) {
            if (mediaController.playbackState.position < (sectionA.value ?: 0L)) {
                seekTo(sectionA.value ?: 0L)
            }
        }
    }


    /**
     * Seconds are scaled to epoch milliseconds and formatted as time of day, e.g. 3725 gives
     * 01:02:05 in a zero-offset zone; HH wraps at 24 hours.
     */
    private fun convertSecondsToDate(sec: Long): String {
        val fmt = SimpleDateFormat("HH:mm:ss")
        fmt.timeZone.rawOffset = 0
        return fmt.format(sec * 1000)
    }

    /**
     * The poll reschedules itself while this is true; nothing in this class sets it false.
     */
    private var updatePosition = true
    /**
     * Main-looper handler, so each poll tick and its Handler()-based ResultReceiver run on the
     * main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Must stay below handler and mediaSource, because initializers and init blocks run in textual
     * order and checkPlaybackPosition would otherwise see a null handler.
     */
    init {

        // Starts before connection; sendCommand returns false until connected, so early ticks only
        // reschedule.
        checkPlaybackPosition()

        // The query runs on the io scheduler; each emission replaces mediaSource with a mutable
        // copy, and errors are only printed.
        AppDatabase.getInstance(MpApplication.applicationContext()).mediaDao().getAllMedia().subscribeOn(Schedulers.io()).subscribe({
            mediaSource.postValue(it.toMutableList())

        }, {
            it.printStackTrace()
        }

        )


    }

    /**
     * Pref.currentData holds the saved no and type, and Pref.currentProgress holds the position
     * and duration; if either saved string is empty or no entry matches, nothing happens.
     */
    fun findSaveData(init:Boolean=true) {
        val currentData = Pref.currentData
        val currentProgress = Pref.currentProgress
        if (currentData.first.isNotEmpty() && currentData.second.isNotEmpty()) {
            val media = mediaSource.value?.find { it.no == currentData.first && it.type == currentData.second }
            // Mutates the shared entity inside mediaSource before it is prepared.
            media?.duration = currentProgress.second
            if (media == null) return
            prepare(media, init)
            // Issued right after prepare, and ignored while disconnected.
            seekTo(currentProgress.first)
        }
    }

    /**
     * Counts down from hour and min, e.g. 0 h 1 min gives 60 s; the first tick after one second
     * maps 0 to 59, and the value 0 pauses playback. With 0 h 0 min the first value is -1 and is
     * filtered out, so nothing is shown; negative values keep ticking until stopTimer.
     */
    fun startTimer(hour: Int, min: Int) {
        stopTimer()
        val findSeconds = convertTimeToSeconds(hour, min)
        intervalTimer = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map { findSeconds - it - 1 }
                .filter { t -> t >= 0 }.doOnNext {
                    if (it == 0L) {
                        pause()
                    }
                    timer.value = convertSecondsToDate(it)
                }.subscribe()
    }


    /**
     * Also works with no running timer, since intervalTimer may be null; setting timer.value
     * requires the main thread.
     */
    fun stopTimer() {
        timer.value = ""
        intervalTimer?.dispose()
        intervalTimer = null
    }


    private fun convertTimeToSeconds(hour: Int, min: Int): Int {
        return hour * 3600 + min * 60
    }

    fun subscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        mediaBrowser.subscribe(parentId, callback)
    }

    fun unsubscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        mediaBrowser.unsubscribe(parentId, callback)
    }


    /**
     * Fire-and-forget form whose result callback does nothing.
     */
    fun sendCommand(command: String, parameters: Bundle?) =
            sendCommand(command, parameters) { _, _ -> }

    /**
     * Returns true once dispatched and false when the browser is disconnected, in which case
     * resultCallback never runs; Handler() binds to the calling thread's Looper, so callers need
     * one.
     */
    fun sendCommand(command: String, parameters: Bundle?, resultCallback: ((Int, Bundle?) -> Unit)) =
            if (mediaBrowser.isConnected) {
                mediaController.sendCommand(command, parameters, object : ResultReceiver(Handler()) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        resultCallback(resultCode, resultData)
                    }
                })
                true
            } else {
                false
            }

    /**
     * Keeps isConnected and the network receiver registration in step with the browser connection.
     */
    private inner class MediaBrowserConnectionCallback(private val context: Context) : MediaBrowserCompat.ConnectionCallback() {

        /**
         * Builds the controller from the session token and attaches MediaControllerCallback before
         * announcing the connection and listening for connectivity changes.
         */
        override fun onConnected() {
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(MediaControllerCallback())
            }

            _isConnected.postValue(true)

            context.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            isNetworkReceiverRegistered = true
        }

        /**
         * Suspension and failure both post false and unregister the receiver only if it is
         * registered.
         */
        override fun onConnectionSuspended() {
            _isConnected.postValue(false)

            if (isNetworkReceiverRegistered) context.unregisterReceiver(networkReceiver)
            isNetworkReceiverRegistered = false
        }

        override fun onConnectionFailed() {
            _isConnected.postValue(false)

            if (isNetworkReceiverRegistered) context.unregisterReceiver(networkReceiver)
            isNetworkReceiverRegistered = false
        }
    }

    /**
     * Mirrors controller updates into LiveData and turns STATE_STOPPED into the next step for the
     * current repeat setting.
     */
    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {

        /**
         * On a stop: REPEAT_MODE_ALL, or REPEAT_MODE_NONE with selection repeat, loops A-B or
         * advances; REPEAT_MODE_NONE without selection repeat loops A-B or pauses at 0;
         * REPEAT_MODE_ONE seeks to 0. Other states only update playbackState, and a null
         * isRepeatSelect matches no NONE branch.
         */
        override fun onPlaybackStateChanged(pbState: PlaybackStateCompat?) {
            playbackState.postValue(pbState ?: EMPTY_PLAYBACK_STATE)
            if (pbState?.state == PlaybackStateCompat.STATE_STOPPED && repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL) {
                if (section.value == Mp3Config.SECTION_B) {
                    playAtoB()
                } else {
                    nextPlay()
                }
            } else if (pbState?.state == PlaybackStateCompat.STATE_STOPPED && repeatMode == PlaybackStateCompat.REPEAT_MODE_NONE && isRepeatSelect.value == true) {
                if (section.value == Mp3Config.SECTION_B) {
                    playAtoB()
                } else {
                    nextPlay()
                }
            } else if (pbState?.state == PlaybackStateCompat.STATE_STOPPED && repeatMode == PlaybackStateCompat.REPEAT_MODE_NONE && isRepeatSelect.value == false) {
                if (section.value == Mp3Config.SECTION_B) {
                    playAtoB()
                } else {
                    pause()
                    seekTo(0)
                }
            } else if (pbState?.state == PlaybackStateCompat.STATE_STOPPED && repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
                seekTo(0)
            }
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // A null update is shown as NOTHING_PLAYING rather than null.
            initCurrentData(metadata ?: NOTHING_PLAYING)
        }

        override fun onSessionEvent(event: String?, extras: Bundle?) {
            super.onSessionEvent(event, extras)
            // Only this one event name is acted on; others are ignored.
            when (event) {
                "com.example.android.uamp.media.session.NETWORK_FAILURE" -> networkFailure.postValue(true)
            }
        }

        /**
         * A destroyed session is treated like a suspended browser connection.
         */
        override fun onSessionDestroyed() {
            // The old mediaController stays assigned, so isInitialized checks still pass
            // afterwards.
            mediaBrowserConnectionCallback.onConnectionSuspended()
        }
    }

    /**
     * Every 100 ms it asks the service for the buffered position and reschedules itself from
     * inside the runnable; each extra call starts another independent chain.
     */
    fun checkPlaybackPosition(): Boolean = handler.postDelayed({
        sendCommand(Mp3Config.METADATA_KEY_BUFFER_DURATION, Bundle()) { resultCode: Int, resultData: Bundle? ->
            val lastBufferedPosition = resultData?.getLong(Mp3Config.METADATA_KEY_BUFFER_DURATION) ?: 0L
            // Posts only on change, so observers are not notified for repeated equal values.
            if (bufferPosition.value == null || bufferPosition.value != lastBufferedPosition) {
                _bufferPosition.postValue(lastBufferedPosition)
            }
        }
        if (updatePosition)
            checkPlaybackPosition()
    }, 100)


    /**
     * Called on the receiver's thread; setValue requires the main thread. The event fires only on
     * a false-to-true change, so a null-to-true first report is not treated as a reconnection.
     */
    override fun onNetworkChange(isNetworkAvailable: Boolean) {
        if (networkLive.value == false && isNetworkAvailable) {
            _networkConnectEvent.call()
        }
        _networkLive.value = isNetworkAvailable
    }


    companion object {
        // For Singleton instantiation.
        @Volatile
        private var instance: MusicServiceConnection? = null

        fun getInstance(context: Context, serviceComponent: ComponentName) =
                instance ?: synchronized(this) {
                    instance
                            ?: MusicServiceConnection(context, serviceComponent).also { instance = it }
                }
    }
}

/**
 * STATE_NONE at position 0 with speed 0, used before and in place of any real state.
 */
@Suppress("PropertyName")
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()

/**
 * Empty media id and zero duration; play() treats the empty id as nothing loaded and calls
 * findSaveData.
 */
@Suppress("PropertyName")
val NOTHING_PLAYING: MediaMetadataCompat = MediaMetadataCompat.Builder()
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
    .build()
