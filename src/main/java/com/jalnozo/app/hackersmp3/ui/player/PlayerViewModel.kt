/*
 * Backs the player and playlist screens by pairing the shared MusicServiceConnection with local
 * state for selection, editing, repeat mode and the A-B loop. Playback state and now-playing
 * metadata come in from the connection and pass through updateState into mediaMetadata. Meanwhile
 * a 100 ms main-thread loop in checkPlaybackPosition publishes the position, drives the A-B loop
 * and saves progress to Pref. Playlist rows are loaded from the Room database into data, which is
 * the connection's mediaSource. Editing works on the copied editDatas list, which deleteEditData
 * trims and updateAllMedia writes back by clearing and reinserting every row. One-shot
 * SingleLiveEvents carry messages, refreshes and mode changes to the view.
 */
package com.jalnozo.app.hackersmp3.ui.player

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.MpApplication
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.local.AppDatabase
import com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.uamp.common.EMPTY_PLAYBACK_STATE
import com.jalnozo.app.hackersmp3.uamp.common.MusicServiceConnection
import com.jalnozo.app.hackersmp3.uamp.common.NOTHING_PLAYING
import com.jalnozo.app.hackersmp3.uamp.media.extensions.toMediaEntity
import com.jalnozo.app.hackersmp3.util.DisposableViewModel
import com.jalnozo.app.hackersmp3.util.NetworkUtil
import com.jalnozo.app.hackersmp3.util.SingleLiveEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.floor

/**
 * Several LiveData below are only getters onto the passed connection, so their values are shared
 * with anything else that holds the same connection.
 */
class PlayerViewModel(
        val musicConnection: MusicServiceConnection
) : DisposableViewModel() {

    /**
     * Set to true by updateAllMedia and back to false by dataObserver and the message observer;
     * progress exposes the same mutable instance.
     */
    private val _progress = MutableLiveData<Boolean>()

    val progress: MutableLiveData<Boolean>
        get() = _progress

    val networkLive: LiveData<Boolean>
        get() = musicConnection.networkLive

    val bufferPosition: LiveData<Long>
        get() = musicConnection.bufferPosition

    val isConnected: LiveData<Boolean>
        get() = musicConnection.isConnected

    val data: MutableLiveData<MutableList<MediaEntity>>
        get() = musicConnection.mediaSource

    val networkConnectEvent: LiveData<Any>
        get() = musicConnection.networkConnectEvent

    val initSection: LiveData<Boolean>
        get() = musicConnection.initSection

    /**
     * Counts are kept as strings for direct display; selectCount is the size of selectList after
     * each toggle or select-all.
     */
    val selectCount = MutableLiveData<String>()
    val totalDuration = MutableLiveData<Long>()
    val isAllSelect = MutableLiveData<Boolean>()
    val isBottom = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val isEdit = MutableLiveData<Boolean>()
    val totalCount = MutableLiveData<String>()

    /**
     * Filled by deleteDownloadAfterList, or built up across deleteEditData calls until onEditEvent
     * clears it; deleteNextPos is the index of the row that playback moves to after the current
     * row is removed, reset to 0 when it would fall past the end.
     */
    var deleteDatas: MutableList<MediaEntity> = ArrayList()
    var deleteNextPos = 0
    /**
     * Working copy used in edit mode: swapData reorders it, deleteEditData trims it and
     * updateAllMedia persists it.
     */
    var editDatas: MutableList<MediaEntity> = ArrayList()
    var editState = false
    /**
     * Used by selectList in repeat-select mode: 0 keeps every row, 1 only streaming rows and 2
     * only downloaded rows, the same mapping as filterList's type.
     */
    var filterPos = 0
    /**
     * The editDatas entry treated as playing while editing; it moves to a neighbour when
     * deleteEditData removes it, and updateAllMedia starts it if the current item is gone.
     */
    var tempPlayData:MediaEntity? = null

    var playbackState = MutableLiveData<PlaybackStateCompat>()
    val mediaMetadata = MutableLiveData<MediaEntity>()
    val mediaPosition = MutableLiveData<Long>()

    val sameDeleteEvent = SingleLiveEvent<Any>()
    val message = SingleLiveEvent<String>()
    val insertEvent = SingleLiveEvent<Pair<String, String>>()
    val deleteEvent = SingleLiveEvent<Any>()
    val refreshEvent = SingleLiveEvent<Any>()
    val allEvent = SingleLiveEvent<Boolean>()
    val networkEvent = SingleLiveEvent<Any>()
    val editEvent = SingleLiveEvent<Boolean>()

    /**
     * Cleared by stopPosition and onCleared; the loop checks it only after each tick, so it ends
     * at the next tick.
     */
    private var updatePosition = true
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Null states become EMPTY_PLAYBACK_STATE, so updateState always gets a non-null state paired
     * with the latest now-playing value.
     */
    private val playbackStateObserver = Observer<PlaybackStateCompat> {
        playbackState.value = it ?: EMPTY_PLAYBACK_STATE

        updateState(playbackState.value ?: EMPTY_PLAYBACK_STATE, musicConnection.nowPlaying.value ?: NOTHING_PLAYING)
    }

    /**
     * Pairs new metadata with the last stored state, so state and metadata updates may arrive in
     * either order.
     */
    private val mediaMetadataObserver = Observer<MediaMetadataCompat?> {
        updateState(playbackState.value ?: EMPTY_PLAYBACK_STATE, it)
    }

    private val dataObserver = Observer<MutableList<MediaEntity>> {
        _progress.value = false
    }

    val mediaRepeatRes = MutableLiveData<Int>()
    val mediaSectionRes = MutableLiveData<Int>()

    init {
        selectCount.value = "0"
        // sectionEvent uses it as the end point B when no duration has been set.
        totalDuration.value = Int.MAX_VALUE.toLong()
        // These use postValue, so they read as null until the main looper dispatches them;
        // onAllCheckEvent does nothing while isAllSelect is still null.
        isAllSelect.postValue(false)
        isBottom.postValue(false)
        isEdit.postValue(false)
        mediaPosition.postValue(0)

        // Observed forever because a ViewModel has no lifecycle owner; onCleared removes both
        // observers.
        musicConnection.playbackState.observeForever(playbackStateObserver)
        musicConnection.nowPlaying.observeForever(mediaMetadataObserver)

        // Starts the position loop at once, before any screen calls startPosition.
        checkPlaybackPosition()

        // The drawable ids double as the button state: repeat, repeatEvent and sectionEvent switch
        // on mediaRepeatRes and mediaSectionRes, so these must always hold one of the listed
        // drawables.
        mediaRepeatRes.value = when (Pref.playerRepeat) {
            PlaybackStateCompat.REPEAT_MODE_NONE -> {
                R.drawable.controlmenu_replay_off
            }
            PlaybackStateCompat.REPEAT_MODE_ONE -> {
                R.drawable.controlmenu_replay_one
            }
            PlaybackStateCompat.REPEAT_MODE_ALL -> {
                R.drawable.controlmenu_replay_on
            }
            else -> R.drawable.controlmenu_replay_off
        }

        // SECTION_NONE means no A-B loop, SECTION_A means point A is set, and SECTION_B means the
        // A-B loop is active.
        mediaSectionRes.value = when (musicConnection.section.value) {
            Mp3Config.SECTION_NONE -> {
                R.drawable.controlmenu_repeat
            }
            Mp3Config.SECTION_A -> {
                R.drawable.controlmenu_repeat_a
            }
            Mp3Config.SECTION_B -> {
                R.drawable.controlmenu_repeat_ab
            }
            else -> R.drawable.controlmenu_repeat
        }

        // Any new list or message ends the loading indicator that updateAllMedia turns on. The
        // list's observer is removed in onCleared as well.
        data.observeForever(dataObserver)

        message.observeForever {
           _progress.value = false
        }
    }

    fun isPlay(): Boolean {
        return musicConnection.isPlaying()
    }

    /**
     * Loads every saved row on the io scheduler, posts them to data and restores the last item
     * named in Pref. If the service is already playing, it only syncs the metadata. Otherwise it
     * prepares the saved row, gives it the saved duration and seeks to the saved position. With no
     * saved item the first row is prepared; with an empty table the connection is told there is no
     * current item. Errors are only printed.
     */
    fun initCurrentData() {
        val mediaDatabase = AppDatabase.getInstance(MpApplication.applicationContext())
        mediaDatabase.mediaDao().getAllMedia()
                .subscribeOn(Schedulers.io())
                .subscribe({ list ->
                    val currentData = Pref.currentData
                    val currentProgress = Pref.currentProgress

                    data.postValue(list.toMutableList())

                    if (list.isNotEmpty()) {
                        // Pref.currentData holds the saved no and type, and currentProgress holds
                        // the saved position and duration, matching the order setCurrentData is
                        // called with elsewhere here.
                        if (currentData.first.isNotEmpty() && currentData.second.isNotEmpty()) {
                            val playData = list.firstOrNull {
                                it.no == currentData.first && it.type == currentData.second
                            }

                            if(isPlay()) {
                                playData?.mediaMetadata?.let {
                                    musicConnection.initCurrentData(it)
                                }
                            } else {
                                // If no row matches the saved no and type, playData is null and
                                // nothing is prepared or sought.
                                playData?.duration = currentProgress.second
                                playData?.let {
                                    musicConnection.prepare(it)
                                    musicConnection.seekTo(currentProgress.first)
                                }
                            }
                        } else {
                            musicConnection.prepare(list.first())
                        }
                    } else {
                        musicConnection.initCurrentData(null)
                    }
                }, {
                    it.printStackTrace()
                })
    }

    /**
     * Turns the A-B loop off and resets its button; onSelectEvent, prevPlay and nextPlay call it
     * before each track change.
     */
    private fun initSection() {
        musicConnection.section.value = Mp3Config.SECTION_NONE
        mediaSectionRes.value = R.drawable.controlmenu_repeat
    }

    /**
     * Clears selection flags and marks only the row matching the current metadata as playing.
     */
    fun allUnSelectData() {
        data.value?.forEach {
            it.isSelect = false
            it.isSelectPlay = false

            it.isPlay = isCheckCurrentData(it)
        }
    }

    /**
     * Type 0 returns data.value itself rather than a copy, 1 keeps streaming rows and any other
     * value keeps downloaded rows. Null data gives an empty list, and totalCount always follows
     * the returned size.
     */
    fun filterList(type: Int): List<MediaEntity> {
        val list = if (type == 0) {
            data.value
        } else
            data.value?.filter {
                (if (type == 1) it.type == Mp3Config.TYPE_STREAMING else it.type == Mp3Config.TYPE_DOWNLOAD)
            }?.toMutableList()

        val data = list ?: mutableListOf()
        totalCount.value = data.size.toString()
        return data
    }

    /**
     * Matches on mpFile and type only, while currentAndTotalCount also compares mpFolder and no.
     */
    fun isCheckCurrentData(entity: MediaEntity): Boolean {
        return (entity.mpFile == mediaMetadata.value?.mpFile && entity.type == mediaMetadata.value?.type)
    }

    /**
     * True as soon as any code in values equals the mpCode of a downloaded row; an empty values
     * list gives false.
     */
    fun playlistSameState(values: MutableList<String>): Boolean {
        values.forEach { result ->
            data.value?.forEach {
                if (result == it.mpCode && it.type == Mp3Config.TYPE_DOWNLOAD)
                    return true
            }
        }
        return false
    }

    /**
     * The difference playListCount - (resultSize - selectCount) is zero when the table grew by
     * exactly selectCount rows. Example: 5 rows before, 3 added, 8 after gives 5-(8-3)=0 and the
     * first wording. If only 7 rows remain, 5-(7-3)=1 picks the duplicate wording. "edit" ignores
     * the counts, and any other type yields an empty string.
     */
    private fun insertText(playListCount: Int, selectCount: Int, resultSize: Int, type: String) =
            if ((playListCount - (resultSize - selectCount)) == 0 && "add" == type) {
                "MP3 ${selectCount}개를 재생목록에 추가했습니다."
            } else if ((playListCount - (resultSize - selectCount)) != 0 && "add" == type)
                "중복되는 음원을 삭제하고 ${selectCount}개를 재생목록에 추가했습니다."
            else if ((playListCount - (resultSize - selectCount)) == 0 && "play" == type) {
                "MP3 ${selectCount}개를 재생합니다."
            } else if ((playListCount - (resultSize - selectCount)) != 0 && "play" == type)
                "중복되는 음원을 삭제하고 ${selectCount}개를 재생합니다."
            else if ("edit" == type)
                "편집이 적용 되었습니다."
            else ""

    /**
     * Outside edit and repeat-select modes a tap plays the row, except that a streaming row with
     * no network raises networkEvent instead. In either mode the tap toggles the row's selection
     * and recounts. All-selected is judged against editDatas in edit mode and against the whole
     * data list in repeat-select mode.
     */
    fun onSelectEvent(entity: MediaEntity) {

        if (isEdit.value != true && musicConnection.isRepeatSelect.value != true) {
            if (!NetworkUtil.isNetworkAvailable() && entity.type == Mp3Config.TYPE_STREAMING) {
                networkEvent.call()
            } else {
                initSection()
                musicConnection.play(entity)
            }
        } else {
            entity.isSelect = !entity.isSelect

            // With repeat-select off, selectList counts selected rows of editDatas; with it on,
            // selected rows of data passing filterPos.
            val list = selectList(musicConnection.isRepeatSelect.value ?: false)
            if (isEdit.value == true && list.size == editDatas.size) {
                isAllSelect.value = true
                allEvent.value = true
            } else if (list.size == data.value?.size && musicConnection.isRepeatSelect.value == true) {
                isAllSelect.value = true
                allEvent.value = true
            } else {
                isAllSelect.value = false
                allEvent.value = false
            }

            selectCount.value = list.size.toString()
            isBottom.value = list.isNotEmpty()

            refreshEvent.call()
        }
    }

    /**
     * Selection wins over type; unselected downloaded rows are grey, while streaming and any other
     * type are white.
     */
    fun backgroundColor(entity: MediaEntity): Int {
        return if (entity.isSelect) {
            Color.parseColor("#F9F1FE") // Select
        } else if (!entity.isSelect && entity.type == Mp3Config.TYPE_STREAMING) {
            Color.WHITE
        } else if (!entity.isSelect && entity.type == Mp3Config.TYPE_DOWNLOAD) {
            Color.parseColor("#F3F3F3") // Download
        } else {
            Color.WHITE
        }
    }

    /**
     * Swaps in place: also keeps the old fromPos entry, fromPos then takes toPos's entry, and
     * toPos gets the kept one. For example, [a,b,c] with (0,2) becomes [c,b,a]. Both indices must
     * be in range.
     */
    fun swapData(fromPos: Int, toPos: Int) {
        editState = true
        editDatas[toPos] = editDatas[fromPos].also {
            editDatas[fromPos] = editDatas[toPos]
        }
    }

    /**
     * Toggles edit mode. Cancelling resets the flags on the live data rows. Entering copies each
     * row with copy() into editDatas, so reordering and deleting change the copies until
     * updateAllMedia.
     */
    fun onEditEvent(hasCancel: Boolean) {
        //편집 취소 클릭
        when (hasCancel) {
            true -> {
                editState = false
                data.value?.forEach {
                    it.isSelect = false
                    it.isSelectPlay = false
                    it.isPlay = false

                    if (isCheckCurrentData(it)) {
                        it.isPlay = true
                    }
                }
            }
            else -> {
                //편집용 Data복사
                editDatas = data.value?.map { mediaEntity ->
                    mediaEntity.copy().also {
                        it.isSelect = false
                        it.isSelectPlay = false
                        it.isPlay = false

                        if (isCheckCurrentData(mediaEntity)) {
                            it.isPlay = true
                        }
                    }
                }?.toMutableList() ?: ArrayList()
            }
        }

        totalCount.value = (data.value?.size ?: 0).toString()
        isAllSelect.value = false
        // A null isEdit counts as true here, so toggling from an unset value yields false.
        isEdit.value = !(isEdit.value ?: true)
        editEvent.value = isEdit.value
        isBottom.value = false
        tempPlayData = null
        // Each toggle drops pending deletions and the tracked play target, so a new edit session
        // starts from the current item.
        deleteDatas.clear()
    }

    /**
     * With no item selected nothing is played.
     */
    fun onRepeatCheckEvent() {
        if (data.value.isNullOrEmpty()) return

        // Playback starts from the first selected row in list order. Every row's isSelectPlay
        // mirrors its isSelect and isPlay is cleared, even when nothing is selected.
        val mediaEntity = data.value?.firstOrNull { it.isSelect }

        data.value?.forEach {
            it.isPlay = false
            it.isSelectPlay = it.isSelect
        }

        if (mediaEntity != null) {
            musicConnection.play(mediaEntity)

            message.value = "선택한 ${selectCount.value}개를 반복 재생 합니다."
        }
    }

    /**
     * True when the last onRepeatCheckEvent flagged at least one row.
     */
    fun hasFindSelectPlay() = data.value?.firstOrNull { it.isSelectPlay } != null

    /**
     * Builds "index/size" with a 1-based index of the row matching the current metadata on folder,
     * file, no and type. With no match indexOf returns -1, so the text starts with 0, as in "0/5".
     * With null data both parts print as null.
     */
    fun currentAndTotalCount() = "${data.value?.indexOf(
            data.value?.firstOrNull {
                it.mpFolder == mediaMetadata.value?.mpFolder && it.mpFile == mediaMetadata.value?.mpFile &&
                        it.no == mediaMetadata.value?.no && it.type == mediaMetadata.value?.type
            }
    )?.plus(1)}/${data.value?.size}"

    fun prevPlay() {
        initSection()
        musicConnection.prevPlay()
    }

    fun nextPlay() {
        initSection()
        musicConnection.nextPlay()
    }

    fun play() {
        musicConnection.play()
    }

    fun pause() {
        musicConnection.pause()
    }

    fun stop() {
        musicConnection.stop()
    }

    fun forward(isDefault: Boolean) {
        musicConnection.forward(isDefault)
    }

    fun rewind(isDefault: Boolean) {
        musicConnection.rewind(isDefault)
    }

    fun seekTo(position: Long) {
        musicConnection.seekTo(position)
    }

    /**
     * Maps a slider step to a speed of 0.5 + step × 0.05, using BigDecimal built from strings to
     * avoid binary rounding. Step 0 gives 0.5, step 10 gives 1.0 and step 20 gives 1.5. A null
     * step stores 1 in Pref and sends speed 1.0.
     */
    fun speedTo(progress: Int?) {
        Pref.playerSpeed = progress ?: 1

        val speedNum = progress?.toBigDecimal()?.multiply(0.05.toString().toBigDecimal())
        val speed = speedNum?.add(0.5.toString().toBigDecimal())?.toFloat() ?: 1F

        musicConnection.speedTo(speed)
    }

    /**
     * Reads the mode back from the button drawable, so it must run after mediaRepeatRes changes.
     * It sets the connection's repeatMode field and sends the same mode; an unknown drawable sends
     * nothing.
     */
    fun repeat() {
        when (mediaRepeatRes.value) {
            R.drawable.controlmenu_replay_off -> {
                musicConnection.repeatMode = PlaybackStateCompat.REPEAT_MODE_NONE
                musicConnection.repeat(PlaybackStateCompat.REPEAT_MODE_NONE)
            }
            R.drawable.controlmenu_replay_on -> {
                musicConnection.repeatMode = PlaybackStateCompat.REPEAT_MODE_ALL
                musicConnection.repeat(PlaybackStateCompat.REPEAT_MODE_ALL)
            }
            R.drawable.controlmenu_replay_one -> {
                musicConnection.repeatMode = PlaybackStateCompat.REPEAT_MODE_ONE
                musicConnection.repeat(PlaybackStateCompat.REPEAT_MODE_ONE)
            }
        }
    }

    fun startTimer(hour: Int, minute: Int) {
        musicConnection.startTimer(hour, minute)
    }

    fun stopTimer() {
        musicConnection.stopTimer()
    }

    /**
     * Cycles none, all, one and back to none, stores the choice in Pref, then applies it through
     * repeat.
     */
    fun repeatEvent() {
        when (mediaRepeatRes.value) {
            R.drawable.controlmenu_replay_off -> { // none -> all
                mediaRepeatRes.value = R.drawable.controlmenu_replay_on
                Pref.playerRepeat = PlaybackStateCompat.REPEAT_MODE_ALL
            }
            R.drawable.controlmenu_replay_on -> { // all -> one
                mediaRepeatRes.value = R.drawable.controlmenu_replay_one
                Pref.playerRepeat = PlaybackStateCompat.REPEAT_MODE_ONE
            }
            R.drawable.controlmenu_replay_one -> { // one -> none
                mediaRepeatRes.value = R.drawable.controlmenu_replay_off
                Pref.playerRepeat = PlaybackStateCompat.REPEAT_MODE_NONE
            }
        }

        repeat()
    }

    /**
     * Handles the three presses of the A-B button. The first press stores the current position as
     * A and sets B to totalDuration for now. The second press sets B to the current position, or
     * to A if that is earlier, so B is never below A. Example: A=30000 and a press at 25000 gives
     * B=30000. The third press only switches the loop off and leaves A and B stored.
     */
    fun sectionEvent() {
        when (mediaSectionRes.value) {
            R.drawable.controlmenu_repeat -> {
                mediaSectionRes.value = R.drawable.controlmenu_repeat_a
                musicConnection.section.value = Mp3Config.SECTION_A

                musicConnection.sectionA.value = musicConnection.currentDuration.value ?: 0
                musicConnection.sectionB.value = totalDuration.value ?: Int.MAX_VALUE.toLong()
            }

            R.drawable.controlmenu_repeat_a -> {
                mediaSectionRes.value = R.drawable.controlmenu_repeat_ab
                musicConnection.section.value = Mp3Config.SECTION_B

                musicConnection.sectionB.value =
                        if ((musicConnection.currentDuration.value ?: 0) < (musicConnection.sectionA.value ?: 0)) {
                            musicConnection.sectionA.value ?: 0
                        } else {
                            musicConnection.currentDuration.value ?: 0
                        }

                musicConnection.currentDuration.value = musicConnection.sectionA.value ?: 0
            }

            R.drawable.controlmenu_repeat_ab -> {
                mediaSectionRes.value = R.drawable.controlmenu_repeat
                musicConnection.section.value = Mp3Config.SECTION_NONE
            }
        }
    }

    /**
     * Posts itself to the main handler every 100 ms. Each tick that has a current item asks the
     * connection to apply the A-B loop. When the controller's position differs from the last
     * published value, the tick saves it and posts it to mediaPosition. The Boolean is
     * postDelayed's result, which callers ignore.
     */
    private fun checkPlaybackPosition(): Boolean = handler.postDelayed({
        mediaMetadata.value?.let {
            val currentMediaPosition = musicConnection.mediaController.playbackState.position

            musicConnection.playAtoB()

            // A zero position is never written, so the saved no, type and duration keep their
            // earlier resume point while an item sits at 0.
            if (mediaPosition.value == null || mediaPosition.value != currentMediaPosition) {
                val currentData = Pref.currentData
                val currentProgress = Pref.currentProgress
                //Reset 방지
                if (currentMediaPosition > 0) Pref.setCurrentData(currentData.first, currentData.second, currentMediaPosition, currentProgress.second)
                mediaPosition.postValue(currentMediaPosition)
            }
        }

        // The next tick is posted only after this one runs, and the posted lambdas keep a
        // reference to this ViewModel until the flag stops them.
        if (updatePosition) {
            checkPlaybackPosition()
        }
    }, 100)

    /**
     * Any filterPos other than 0, 1 or 2 collects nothing in repeat-select mode.
     */
    private fun selectList(isRepeat: Boolean): MutableList<MediaEntity> {
        val list = mutableListOf<MediaEntity>()
        if (isRepeat) {
            data.value?.forEach {
                when (filterPos) {
                    0 -> {
                        if (it.isSelect) list.add(it)
                    }
                    1 -> {
                        if (it.isSelect && it.type == Mp3Config.TYPE_STREAMING) list.add(it)
                    }
                    2 -> {
                        if (it.isSelect && it.type == Mp3Config.TYPE_DOWNLOAD) list.add(it)
                    }
                }

            }
        } else {
            editDatas.forEach {
                if (it.isSelect) list.add(it)
            }
        }

        return list
    }

    /**
     * Flips isAllSelect and applies the new value to every row of data in repeat-select mode, or
     * of editDatas otherwise. The ?: return inside the loops would leave the whole function, but
     * isAllSelect was just set to a non-null value.
     */
    fun onAllCheckEvent() {
        isAllSelect.value?.let {
            isAllSelect.value = !it
            if (musicConnection.isRepeatSelect.value == true) {
                data.value?.forEach {
                    it.isSelect = isAllSelect.value ?: return
                }

                // The count passes through filterPos, so it can be lower than the number of rows
                // just marked.
                selectCount.value = selectList(true).size.toString()
            } else {
                editDatas.forEach {
                    it.isSelect = isAllSelect.value ?: return
                }

                selectCount.value = selectList(false).size.toString()
            }

            allEvent.value = isAllSelect.value
            isBottom.value = isAllSelect.value
        }
    }

    /**
     * Publishes a MediaEntity only when the state is not STATE_NONE and the metadata has a
     * positive duration. In that case it also saves no, type, the last published position and the
     * duration to Pref. Null metadata posts null to clear the current item. STATE_NONE or a zero
     * duration with metadata leaves mediaMetadata unchanged.
     */
    private fun updateState(playbackState: PlaybackStateCompat, mediaMetadata: MediaMetadataCompat?) {
        // Only update media item once we have duration available
        var mediaItem: MediaEntity? = null

        if (playbackState.state != PlaybackStateCompat.STATE_NONE) {
            if (mediaMetadata != null) {
                if (mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) > 0L) {
                    mediaItem = mediaMetadata.toMediaEntity()
                    if (mediaItem != null) mediaPosition.value?.let { Pref.setCurrentData(mediaItem.no, mediaItem.type, it, mediaItem.duration) }
                    this.mediaMetadata.postValue(mediaItem)
                    return
                }
            }
        }

        if (mediaItem == null && mediaMetadata == null) {
            this.mediaMetadata.postValue(mediaItem)
        }
    }

    /**
     * Sets the flag before posting, so the new tick reschedules itself.
     */
    fun startPosition() {
        updatePosition = true
        checkPlaybackPosition()
    }

    fun stopPosition() {
        updatePosition = false
    }

    /**
     * Sends a custom command with empty extras to the media service.
     */
    fun downSuccess() {
        musicConnection.sendCommand(Mp3Config.METADATA_KEY_DOWN_SUCCESS, Bundle.EMPTY)
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds for the duration_format string.
     * For example, 125400 ms is 125 s, shown as 2 and 5. Minutes are not capped at 59, and a
     * negative position returns "00:00".
     */
    fun timestampToMSS(position: Long): String {
        val second = floor(position.toDouble() / 1000)
        val minute = (second / 60).toInt()
        val remainSecond = second - (minute * 60)

        if (position < 0) {
            return "00:00"
        } else {
            val durationFormat = MpApplication.applicationContext().getString(R.string.duration_format)
            return String.format(durationFormat, minute, remainSecond.toInt())
        }
    }

    /**
     * Stamps every entity with the current time and, on io, reads the row count, inserts the list
     * and reads the count again. On the main thread it merges the list into data, sorts newest
     * first and keeps the first row of each (no, type). Then it plays or prepares as type asks and
     * reports the result through insertEvent.
     */
    @SuppressLint("SimpleDateFormat")
    fun insertMedia(list: List<MediaEntity>, type: String) {
        val mediaDatabase = AppDatabase.getInstance(MpApplication.applicationContext())
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        var playListCount = 0

        list.forEach {
            it.time = simpleDateFormat.format(Date())
        }

        addDisposable(
                mediaDatabase.mediaDao().getMediaCount().compose {
                    it.observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                }.flatMap { count ->
                    playListCount = count
                   return@flatMap Single.zip(
                            mediaDatabase.mediaDao().insertMedia(list),
                            mediaDatabase.mediaDao().getMediaCount(), BiFunction<List<Long>, Int, Int> { _, result ->
                        return@BiFunction result
                    })
                            .compose {
                                it.observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                            }
                }.observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            data.value?.addAll(list)

                            if ((data.value?.size ?: 0) > 1) {
                                data.value?.sortByDescending { it.time }
                            }

                            // Assigning a new list notifies data's observers, including
                            // dataObserver, which ends the progress indicator.
                            data.value = data.value?.distinctBy { Pair(it.no, it.type) }?.toMutableList()
                            totalCount.value = (data.value?.size ?: 0).toString()

                            // The first inserted entity is located again in the merged list, so
                            // playback uses the instance that stays in data.
                            val playData = if (list.isNotEmpty()) {
                                data.value?.firstOrNull { it.no == list[0].no && it.type == list[0].type }
                            } else null

                            // With "play", a streaming row while offline only shows a message. The
                            // current item is resumed, and anything else is played. Other types
                            // prepare the first row only when nothing is current. An empty list
                            // exits before insertEvent.
                            if (type == "play") {
                                if (playData?.type == Mp3Config.TYPE_STREAMING && !NetworkUtil.isNetworkAvailable()) {
                                    message.value = "네트워크 연결상태를 확인해주세요."
                                    return@subscribe
                                }
                                if (mediaMetadata.value != null && mediaMetadata.value?.no == playData?.no
                                        && mediaMetadata.value?.type == playData?.type) {
                                    musicConnection.play()
                                } else {
                                    musicConnection.play(playData)
                                }
                            } else {
                                if (mediaMetadata.value == null)
                                    data.value?.getOrNull(0)?.let { musicConnection.prepare(it) } ?: return@subscribe
                            }

                            insertEvent.value = Pair(insertText(playListCount, list.size, result, type), type)
                        }, {
                            // Failures go to Crashlytics with the inserted list in a custom key;
                            // no message is shown, so the progress indicator is left as it is.
                            FirebaseCrashlytics.getInstance().setCustomKey("PlayListViewModel", "insertMedia($list) = $it")
                            FirebaseCrashlytics.getInstance().recordException(it)
                        })
        )
    }

    /**
     * Removes downloaded rows whose mpCode is in values, in memory only. If the current item is
     * among them, deleteNextPos is the index it holds after the other removals, which is the row
     * that slides into its place, wrapping to 0 past the end. Example: in [a,b,C,d] with b and C
     * removed and C current, C sits at index 1, leaving [a,d] and moving to d.
     */
    fun deleteDownloadAfterList(values: MutableList<String>) {
        deleteDatas.clear()
        deleteNextPos = 0
        values.forEach { result ->
            data.value?.filter {
                result == it.mpCode && it.type == Mp3Config.TYPE_DOWNLOAD
            }?.toMutableList()
                    ?.let { deleteDatas.addAll(it) }
        }

        val source = data.value
        val deletedCurrent = deleteDatas.find { mediaEntity ->
            isCheckCurrentData(mediaEntity)
        }

        if (deletedCurrent != null) {
            deleteDatas.remove(deletedCurrent)
            source?.removeAll(deleteDatas)

            deleteNextPos = source?.indexOf(deletedCurrent) ?: 0

            source?.remove(deletedCurrent)

            if (deleteNextPos >= (source?.size ?: 0)) deleteNextPos = 0
        }

        // This does the removal when the current item was not affected; otherwise those rows are
        // already gone and it removes nothing.
        data.value?.removeAll(deleteDatas)

        if ((data.value?.size ?: 0) > 0) {
            val contains = data.value?.firstOrNull {
                isCheckCurrentData(it)
            }

            // When the current item is absent, the row at deleteNextPos is played if the service
            // was playing, or else only prepared. If the current item was never in the list, that
            // is row 0.
            if (contains == null) {
                data.value?.let {
                    val mediaEntity = it[deleteNextPos]
                    if (musicConnection.isPlaying()) {
                        musicConnection.play(mediaEntity)
                    } else {
                        musicConnection.prepare(mediaEntity)
                    }
                }
            }
        } else {
            // An emptied list stops playback and clears the connection's current item.
            musicConnection.stop()
            musicConnection.initCurrentData(null)
        }
    }

    /**
     * Removes the selected rows from editDatas and returns the trimmed list. tempPlayData is taken
     * from the current item on the first call. When a later deletion removes it, it moves to the
     * row that takes its index, to the first row if it was last, or to null if nothing is left.
     */
    fun deleteEditData(): List<MediaEntity> {
        if (tempPlayData == null)
            tempPlayData = editDatas.firstOrNull {
                isCheckCurrentData(it)
            }

        val list = selectList(false).toMutableList()

        deleteDatas.addAll(list)

        val deletedCurrent = deleteDatas.find { mediaEntity ->
            mediaEntity == tempPlayData
        }

        if (deletedCurrent != null) {
            deleteDatas.remove(deletedCurrent)
            editDatas.removeAll(deleteDatas)

            deleteNextPos = editDatas.indexOf(deletedCurrent)

            editDatas.remove(deletedCurrent)

            if (deleteNextPos >= editDatas.size) deleteNextPos = 0

            tempPlayData = editDatas.getOrNull(deleteNextPos)
        }

        editDatas.removeAll(list)

        totalCount.value = editDatas.size.toString()
        isAllSelect.value = false
        isBottom.value = false

        return editDatas
    }

    /**
     * Saves the edited list by deleting all rows and then inserting editDatas; concatMap starts
     * the insert only after the delete emits. Each entity first gets a fresh timestamp and loses
     * its selection. On success edit mode ends. If rows were removed and the current item is gone,
     * tempPlayData is played or prepared; an empty list stops playback instead.
     */
    fun updateAllMedia() {
        val mediaDatabase = AppDatabase.getInstance(MpApplication.applicationContext())

        progress.postValue(true)

        // This is the same list instance as editDatas, so after success data and editDatas share
        // it.
        val edit = editDatas
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        edit.forEach {
            it.isSelect = false
            it.time = simpleDateFormat.format(Date())
        }

        addDisposable(
                mediaDatabase.mediaDao().removeAllMedia()
                        .compose {
                            it.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                        }.toFlowable() // 지우기 이후 삽입
                        .concatMap {
                            mediaDatabase.mediaDao().insertMedia(edit).toFlowable()
                        }
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe({ _ ->
                            progress.postValue(false)

                            // sizeChanged is true when items were deleted during editing.
                            val sizeChanged = data.value?.size != edit.size

                            data.value = edit
                            totalCount.value = edit.size.toString()

                            isEdit.value = false
                            isBottom.value = false

                            message.postValue(insertText(0, 0, 0, "edit"))

                            if (edit.isNotEmpty()) {
                                if (sizeChanged) {
                                    val contains = edit.firstOrNull {
                                        isCheckCurrentData(it)
                                    }

                                    //삭제 전에 있었던 곡 중복체크
                                    if (contains == null) {
                                        edit.firstOrNull {
                                            it == tempPlayData
                                        }?.let {
                                            if (musicConnection.isPlaying()) {
                                                musicConnection.play(it)
                                            } else {
                                                musicConnection.prepare(it)
                                            }
                                        }
                                    }
                                }
                            } else {
                                musicConnection.stop()
                                musicConnection.initCurrentData(null)
                            }

                            editEvent.value = false
                        }, {
                            // Posting a message also ends the progress indicator through the
                            // message observer set up in init.
                            message.postValue("편집 오류")
                            FirebaseCrashlytics.getInstance().setCustomKey("PlayListViewModel", "updateAllMedia() = $it")
                            FirebaseCrashlytics.getInstance().recordException(it)
                        })
        )
    }

    /**
     * Removes the three forever-observers and stops the position loop; one already posted tick may
     * still run once.
     */
    public override fun onCleared() {
        musicConnection.playbackState.removeObserver(playbackStateObserver)
        musicConnection.nowPlaying.removeObserver(mediaMetadataObserver)
        data.removeObserver(dataObserver)

        updatePosition = false

        super.onCleared()
    }

    /**
     * Always builds a PlayerViewModel with the given connection, whatever modelClass is requested;
     * the unchecked cast fails only where the result is used as another type.
     */
    class Factory(private val musicConnection: MusicServiceConnection) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return PlayerViewModel(musicConnection) as T
        }
    }
}
