/*
 * Backs the play list screen: it exposes the media list held by the music service connection, and
 * LiveData flags and one-shot events that the view observes. Selection state lives on the
 * MediaEntity objects themselves, in isSelect, isSelectPlay and isPlay. In edit mode, work happens
 * on copies kept in editDatas. In repeat-select mode, entries in the connection's live list are
 * marked directly. onEditEvent(false) must run before swapData or edit-mode selection, because it
 * is what fills editDatas. Outside both modes a tap starts playback by calling play and then
 * prepare on the connection.
 */
package com.jalnozo.app.hackersmp3.ui.player

import android.graphics.Color
import android.support.v4.media.MediaMetadataCompat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.MpApplication
import com.jalnozo.app.hackersmp3.data.source.local.AppDatabase
import com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.uamp.common.MusicServiceConnection
import com.jalnozo.app.hackersmp3.util.DisposableViewModel
import com.jalnozo.app.hackersmp3.util.NetworkUtil
import com.jalnozo.app.hackersmp3.util.SingleLiveEvent

class PlayListViewModel(
    val musicConnection: MusicServiceConnection
) : DisposableViewModel() {

        /**
         * There is no backing field: each read goes to the connection's mediaSource, so flag
         * changes made here alter the same entity objects that the connection holds.
         */
        val data: MutableLiveData<MutableList<MediaEntity>>
            get() = musicConnection.mediaSource

        fun getNowPlaying(): MutableLiveData<MediaMetadataCompat> = musicConnection.nowPlaying
        private val nowPlayingObserver = Observer<MediaEntity?> { now ->
            if(now != null){
                musicConnection.mediaSource.value?.forEach { media ->
                    media.isPlay = now.no == media.no && now.type == media.type
                }
                Pref.setCurrentData(now.no, now.type, 0L, 1L)
            }else{
                musicConnection.pause()
            }
            refreshEvent.call()
        }

        val mediaDatabase: AppDatabase = AppDatabase.getInstance(MpApplication.applicationContext())

        val totalCount = MutableLiveData<String>()
        private val selectCount:MutableLiveData<String> = MutableLiveData("0")
        fun getSelectCount() : MutableLiveData<String> = selectCount

        /**
         * postValue only delivers on the main thread later, so right after construction value is
         * still null; that is why readers below check for null or fall back.
         */
        private val isEdit : MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { postValue(false) }
        fun isEdit() : MutableLiveData<Boolean> = isEdit

        private val isBottom : MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { postValue(false) }
        fun isBottom() : MutableLiveData<Boolean> = isBottom

        private val isAllSelect : MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { postValue(false) }
        fun isAllSelect() : MutableLiveData<Boolean> = isAllSelect

        private val progress = SingleLiveEvent<Boolean>().apply { postValue(false) }
        fun getProgress() = progress

        private val message = SingleLiveEvent<String>()
        fun getMessage() = message
        private val refreshEvent = SingleLiveEvent<Any>()
        fun getRefreshEvent() = refreshEvent
        private val editEvent = SingleLiveEvent<Boolean>()
        fun getEditEvent() = editEvent

        private val deleteEvent = SingleLiveEvent<Any>()
        fun getDeleteEvent() = deleteEvent
        private val insertEvent = SingleLiveEvent<Pair<String, String>>()
        fun getInsertEvent() = insertEvent
        private val allEvent = SingleLiveEvent<Boolean>()
        fun getAllEvent() = allEvent
        private val isEmpty = MutableLiveData<Boolean>()
        fun isEmpty() = isEmpty

        private val sameDeleteEvent = SingleLiveEvent<Any>()
        fun getSameDeleteEvent() = sameDeleteEvent

        private val networkEvent = SingleLiveEvent<Any>()
        fun getNetworkEvent() = networkEvent

        /**
         * Set true by swapData and back to false only when edit mode is cancelled.
         */
        var editState = false
        /**
         * Working copies built by onEditEvent(false); swaps and edit-mode selection touch only
         * these, never the live list.
         */
        var editDatas = mutableListOf<MediaEntity>()

        var deleteNextPos : Int = 0

        fun currentAndTotalCount():String{

            return ""
        }

        private fun isCheckCurrentData(entity:MediaEntity):Boolean{
            return false
        }
        private fun insertText(before:Int, current:Int, after:Int, type:String):String{
            val compare = after - before
            val result = current - compare
            return if(result == 0 && "add" == type)
                "MP3 ${current}개를 재생목록에 추가했습니다."
            else if(result != 0 && "add" == type)
                "중복되는 음원을 삭제하고 ${current}개를 재생목록에 추가했습니다."
            else if(result == 0 && "play" == type)
                "MP3 ${current}개를 재생합니다."
            else if(result != 0 && "play" == type)
                "중복되는 음원을 삭제하고 ${current}개를 재생합니다."
            else if("edit" == type)
                "편집이 적용 되었습니다."
            else ""
        }
        /**
         * Returns true as soon as any code matches a download-type entry in the current list; an
         * empty argument or a null list gives false.
         */
        fun playlistSameState(values:List<String>):Boolean{
            values.forEach { mpCode ->
                val media =  data.value?.filter {
                    mpCode == it.mpCode && it.type == Mp3Config.TYPE_DOWNLOAD
                }
                // Read as (size ?: 0) > 0, because the Elvis operator binds tighter than the
                // comparison.
                if(media?.size ?: 0 > 0){
                    return true
                }
            }
            return false

        }

        /**
         * Hands back the working copy, so its order reflects any swaps and its isSelect flags
         * reflect edit-mode selection.
         */
        fun deleteEditData():List<MediaEntity> = editDatas

        /**
         * Restores the entry saved in preferences; both the number and the type must be non-empty
         * before anything is looked up.
         */
        fun initCurrentData(){
            var media:MediaEntity? = null
            val currentData = Pref.currentData
            if(currentData.first.length > 0 && currentData.second.length > 0) {
                media = data.value?.find {
                    currentData.first == it.no && currentData.second == it.type
                }
                musicConnection.pause()
                // Pause runs first, so when no entry matches the saved pair, playback is paused
                // and prepare is skipped by the early return.
                musicConnection.prepare(media ?: return)
            }
        }

        /**
         * Both indices must lie inside editDatas, or the list access throws; editState records
         * that the order has changed.
         */
        fun swapData(fromPos:Int, toPos:Int){
            editState  = true
            val toMedia = editDatas[toPos]
            editDatas[toPos] = editDatas[fromPos]
            editDatas[fromPos] = toMedia

        }
        /**
         * On cancel, flags on the live list are reset; otherwise a fresh set of copies with
         * cleared flags replaces editDatas, so edits never touch the shared entities.
         */
        fun onEditEvent(hasCancel:Boolean){

            if(hasCancel){
                editState = false
                data.value?.forEach {
                    it.isSelect = false
                    it.isSelectPlay = false
                    it.isPlay = false
                    if(isCheckCurrentData(it)){
                        it.isPlay = true
                    }
                }
            }else{
                editDatas = mutableListOf()
                data.value?.forEach {
                    val record = it.copy()
                    record.isSelect = false
                    record.isSelectPlay = false
                    record.isPlay = false
                    if(isCheckCurrentData(it)){
                        record.isPlay = true
                    }
                    editDatas.add(record)
                }
            }
            isAllSelect.value = false
            // Flips edit mode; a null value (postValue still pending) falls back to true and
            // therefore becomes false.
            isEdit.value = !(isEdit.value ?: true)
            editEvent.value = isEdit.value
            isBottom.value = false
        }
        fun onAllCheckEvent(){
            // Returns without doing anything while the posted initial value is still pending.
            if(isAllSelect.value == null)return
            isAllSelect.value = !isAllSelect.value!!
            // In repeat-select mode the live list is toggled and counted; otherwise the edit
            // copies are, so the count always comes from the list the user is selecting in.
            if(musicConnection.isRepeatSelect.value == true){
                data.value?.forEach {
                    it.isSelect = isAllSelect.value!!
                }
                selectCount.value = selectList(true).size.toString()
            }else{
                editDatas.forEach {
                    it.isSelect = isAllSelect.value!!
                }
                selectCount.value = selectList(false).size.toString()
            }
            allEvent.value = isAllSelect.value
            isBottom.value = isAllSelect.value


        }

        fun allUnSelectData(){
            data.value?.forEach {
                it.isSelect = false
                it.isSelectPlay = false
                it.isPlay = isCheckCurrentData(it)
            }

        }

        /**
         * Captures the first selected entry before any flags change, then turns each selection
         * into isSelectPlay.
         */
        fun onRepeatCheckEvent(){
            val first = data.value?.firstOrNull { it.isSelect }
            data.value?.forEach {
                it.isPlay = false
                it.isSelectPlay = it.isSelect
            }
            musicConnection.play()
            // With nothing selected, play has already been called but prepare and the message are
            // skipped.
            musicConnection.prepare(first ?: return)
            message.value = "선택한 ${selectCount.value}개를 반복 재생 합니다."
        }

        fun onDeleteOrRepeatMediaEvent(){
            if(musicConnection.isRepeatSelect.value == true){
                isBottom.value = false
                onRepeatCheckEvent()
            }else{
                deleteEvent.call()
            }

        }
        /**
         * True while any entry is still marked from a repeat selection.
         */
        fun hasFindSelectPlay():Boolean{
            return data.value?.find { it.isSelectPlay } != null
        }

        fun onSelectEvent(entity:MediaEntity){
            // In either selection mode a tap toggles the entry; outside them it tries to play it.
            if (isEdit.value == true || musicConnection.isRepeatSelect.value == true) {
                entity.isSelect = !entity.isSelect
                val selectList = selectList(musicConnection.isRepeatSelect.value ?: false)
                // All-select is reached when the count equals the edit copy size in edit mode, or
                // the full list size in repeat mode. For example, 3 of 3 copies selected sets it
                // true, and 2 of 3 sets it false.
                if(selectList.size == editDatas.size && isEdit.value == true){
                    isAllSelect.value = true
                    allEvent.value = true
                }else if(selectList.size == data.value?.size && musicConnection.isRepeatSelect.value == true){
                    isAllSelect.value = true
                    allEvent.value = true
                }else{
                    isAllSelect.value = false
                    allEvent.value = false
                }
                selectCount.value = selectList.size.toString()
                isBottom.value = selectList.isNotEmpty()
                refreshEvent.call()
            }else{
                // A streaming entry with no network raises the network event instead of starting
                // playback; download entries play offline.
                if(NetworkUtil.isNetworkAvailable() == false && entity.type== Mp3Config.TYPE_STREAMING){
                    networkEvent.call()
                }else{
                    musicConnection.play()
                    musicConnection.prepare(entity)
                }

            }
        }

        /**
         * Chooses which selected entries selectList returns in repeat mode: 0 returns all of them,
         * 1 only streaming, 2 only download. Any other value returns none.
         */
        var filterPos = 0
        private fun selectList(isRepeat:Boolean):List<MediaEntity>{
            val result = mutableListOf<MediaEntity>()
            if(isRepeat){
                data.value?.forEach {
                    when(filterPos){
                        0 ->{
                            if(it.isSelect){
                                result.add(it)
                            }
                        }
                        1 ->{
                            if(it.isSelect && it.type == Mp3Config.TYPE_STREAMING){
                                result.add(it)
                            }
                        }
                        2 ->{
                            if(it.isSelect && it.type == Mp3Config.TYPE_DOWNLOAD){
                                result.add(it)
                            }
                        }
                    }
                }
            }else{
                editDatas.forEach{
                    if(it.isSelect){
                        result.add(it)
                    }
                }
            }

            return result
        }

        /**
         * Selected entries get the same tint whatever their type.
         */
        fun backgroundColor(entity: MediaEntity):Int{
            return if (entity.isSelect) {
                Color.parseColor("#F9F1FE")
            } else {
                // When not selected, a streaming entry is white, a download entry is light grey,
                // and any other type falls back to white.
                if (!entity.isSelect && entity.type == Mp3Config.TYPE_STREAMING)
                    Color.WHITE
                else {
                    if (!entity.isSelect && entity.type == Mp3Config.TYPE_DOWNLOAD)
                        Color.parseColor("#F3F3F3")
                    else
                        Color.WHITE
                }
            }

        }

        /**
         * Supplies the connection, which the no-argument construction of NewInstanceFactory cannot
         * provide. modelClass is ignored and a PlayListViewModel is always returned.
         */
        class Factory constructor(
            private val musicConnection : MusicServiceConnection
        ): ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PlayListViewModel(musicConnection) as T
            }
        }
    }
