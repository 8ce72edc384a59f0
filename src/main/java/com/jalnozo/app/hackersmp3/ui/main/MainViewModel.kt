/*
 * Loads the main screen's MP3 list for either streaming or downloaded content from
 * ContentRepository and exposes it, with its category names, as LiveData. load sends control to
 * streaming or download, which fill _data and _category; filterData then narrows _data by the
 * spinner position and the bookmark flag. Selection, bookmark and hide flags are changed in place
 * on the shared ContentEntity rows, so the shown lists and data stay in step. contentType decides
 * which loader runs and whether a late result is still applied, and progress is raised by load and
 * lowered by the observers set up in init.
 */
package com.jalnozo.app.hackersmp3.ui.main

import android.graphics.Color
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.jalnozo.app.common.data.repository.PushRepositoryImpl
import com.jalnozo.app.common.util.PreferenceManager
import com.jalnozo.app.common.util.ResultWrapper
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.MpApplication
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.repository.ContentRepository
import com.jalnozo.app.hackersmp3.data.source.local.entity.BookmarkEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.HideEntity
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.data.source.remote.AddrConstans
import com.jalnozo.app.hackersmp3.data.source.remote.ApiService
import com.jalnozo.app.hackersmp3.data.source.remote.Category
import com.jalnozo.app.hackersmp3.data.source.remote.LogoutResponse
import com.jalnozo.app.hackersmp3.ui.common.CommonDialog
import com.jalnozo.app.hackersmp3.util.DisposableViewModel
import com.jalnozo.app.hackersmp3.util.FileUtil
import com.jalnozo.app.hackersmp3.util.NetworkUtil
import com.jalnozo.app.hackersmp3.util.SingleLiveEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Receives its repository through Factory; every list, bookmark, hide, count and delete call goes
 * through contentRepository.
 */
class MainViewModel(
    val contentRepository: ContentRepository
) : DisposableViewModel() {

    /**
     * Rows shown for the current mode; in streaming mode rows flagged isHide are kept out of it
     * and held in hide instead.
     */
    private var _data = MutableLiveData<List<ContentEntity>>()
    val data get() = _data

    private var _logout = MutableLiveData<LogoutResponse>()
    val logout get() = _logout

    /**
     * Category names, with 전체 first; an index into this list is what currentSpinnerPos holds.
     */
    private var _category = MutableLiveData<List<String>>()
    val category get() = _category

    /**
     * True while a load is pending; load sets it, and the observers in init or the empty and
     * offline branches clear it.
     */
    private val _progress = MutableLiveData<Boolean>()
    val progress get() = _progress

    /**
     * Rows flagged isHide in the last streaming response, plus rows hidden since by insertHide.
     */
    val hide = mutableSetOf<ContentEntity>()

    /**
     * Spinner index into category; 0 means 전체, so no category filter is applied.
     */
    var currentSpinnerPos : Int = 0
    /**
     * Bookmark filter switch, flipped by onFilterBookmarkEvent and read by filterData.
     */
    val bookmarkSelect = MutableLiveData<Boolean>()
    /**
     * Set by filterData; true only when the bookmark filter is on and nothing matches.
     */
    val bookmarkEmpty = MutableLiveData<Boolean>()

    /**
     * Either streaming or download; it also becomes the type stored with each BookmarkEntity.
     */
    val contentType = MutableLiveData<String>().apply {
        value = Mp3Config.TYPE_STREAMING
    }

    var isHidden = MutableLiveData<Boolean>().apply { value = false }
    var isDrawer = false

    var tempType = Mp3Config.TYPE_STREAMING

    /**
     * One-shot event carrying the row that streamingDetail found for the requested code.
     */
    private val _streamingDetailEvent = SingleLiveEvent<ContentEntity>()
    val streamingDetailEvent: LiveData<ContentEntity>
        get() = _streamingDetailEvent

    private val _hideEvent = SingleLiveEvent<Any>()
    val hideEvent: LiveData<Any>
        get() = _hideEvent

    val emptyEvent = SingleLiveEvent<Any>()
    val bookmarkEvent = SingleLiveEvent<Any>()
    val filterBookmarkEvent =  SingleLiveEvent<Boolean>()

    /**
     * Each value posted here or to alert also ends the progress indicator through the observers in
     * init.
     */
    val message = SingleLiveEvent<String>()
    val alert = SingleLiveEvent<CommonDialog.DialogData>()

    /**
     * Filled by getContentCount from the repository or by getHideCount from the rows in memory.
     */
    var countEvent = SingleLiveEvent<Int>()
    var deleteEvent = SingleLiveEvent<Any>()
    var refreshEvent = SingleLiveEvent<Any>()

    /**
     * Whichever of data, alert or message emits first after a load ends the loading indicator, so
     * both success and failure paths stop the spinner.
     */
    init {
        data.observeForever {
            progress.value = false
        }

        alert.observeForever {
            progress.value = false
        }

        message.observeForever {
            progress.value = false
        }

        // Runs after the property initializers, so contentType is already streaming and the first
        // load requests list1.
        load("list1")
    }

    /**
     * Clears the bookmark filter and resets the spinner to 전체; contentTypeChangeEvent calls it
     * before reloading.
     */
    fun initialize() {
        bookmarkSelect.value = false
        bookmarkEmpty.value = false
        currentSpinnerPos = 0
    }

    /**
     * Without a login key no request is made: the list is set empty with only 전체, and that data
     * value also clears progress. type is used only by streaming; download ignores it.
     */
    fun load(type: String) {
        if(Pref.loginKey.isNotEmpty()) {
            progress.value = true

            if(contentType.value == Mp3Config.TYPE_STREAMING) streaming(type)
            else download()
        } else {
            _category.value = arrayListOf("전체")
            _data.value = arrayListOf<ContentEntity>()
        }
    }

    /**
     * Sends the logout request and, on success, empties the list before publishing the response.
     * Failures are only logged to Crashlytics, and progress is not changed.
     */
    fun onLogoutEvent() {
        addDisposable(
            ApiService.create().logout(
                userIdx = Pref.loginIdx,
                loginKey = Pref.loginKey,
                serviceId = AddrConstans.SERVICE_ID
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {    response ->
                        _data.value = arrayListOf<ContentEntity>()
                        _logout.value = response
                    } ,
                    {    e ->
                        FirebaseCrashlytics.getInstance().setCustomKey("MainViewModel", "appLoad() = $e")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                )
        )
    }

    /**
     * Reloads list1 whatever contentType is, then looks up the row with mpCode. If no row matches,
     * no detail event fires, but data and categories are still replaced. Without a network nothing
     * happens.
     */
    fun streamingDetail(mpCode: String) {
        if(NetworkUtil.isNetworkAvailable()) {
            addDisposable(
                contentRepository.getStreamData("list1")
                    .subscribe(
                        { response ->
                            if (response.code == AddrConstans.ERROR_CODE) {
                                alert.value = CommonDialog.DialogData(
                                    MpApplication.applicationContext().getString(R.string.password_change),
                                    "확인",
                                    null
                                )
                                return@subscribe
                            }

                            // An empty response changes nothing here, so progress stays as it is.
                            if (response.data.isNotEmpty()) {
                                _data.value = showingDatas(response.data)
                                val content = data.value?.find {
                                    it.mp3Code == mpCode
                                }

                                content?.let {    _streamingDetailEvent.postValue(it)    }

                                _category.value = categoryData(getCategory(data.value ?: return@subscribe))
                            }
                        } ,
                        { e ->
                            message.postValue("서버 오류")
                            FirebaseCrashlytics.getInstance().setCustomKey("MainViewModel", "streamingDetail($mpCode) = $e")
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    )
            )
        }
    }

    /**
     * Fetches the given list; results apply only while streaming mode is still selected.
     */
    private fun streaming(listType: String) {
        if(NetworkUtil.isNetworkAvailable()) {
            addDisposable(
                contentRepository.getStreamData(listType)
                    .subscribe(
                        { response ->
                            if (response.code == AddrConstans.ERROR_CODE) {
                                alert.value = CommonDialog.DialogData(
                                    MpApplication.applicationContext().getString(R.string.password_change),
                                    "확인",
                                    null
                                )
                                return@subscribe
                            }

                            if (response.data.isNotEmpty()) {
                                // A response that arrives after the user switched to download mode
                                // is dropped here.
                                if(contentType.value == Mp3Config.TYPE_STREAMING) {
                                    _data.value = showingDatas(response.data)
                                    _category.value = categoryData(getCategory(data.value ?: return@subscribe))
                                }
                            } else    progress.value = false
                        } ,
                        { e ->
                            message.postValue("서버 오류")
                            FirebaseCrashlytics.getInstance().setCustomKey("MainViewModel", "streaming($listType) = $e")
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    )
            )
        } else    progress.value = false
    }

    /**
     * Stored rows are shown in reverse order. An empty result still sets data, so the progress
     * observer fires, and leaves only the 전체 category.
     */
    fun download() {
        // Unlike streaming, no isHide split is done here. Categories are built from the unreversed
        // list, which gives the same names because categoryData sorts them.
        addDisposable(
            contentRepository.getDownloadData()
                .subscribe(
                    { list ->
                        if (list.isNotEmpty()) {
                            // The result is applied only if download mode is still selected when
                            // it arrives.
                            if(contentType.value == Mp3Config.TYPE_DOWNLOAD) {
                                _data.value = list.reversed().toMutableList()
                                _category.value = categoryData(getCategory(list))
                            }
                        } else if(contentType.value == Mp3Config.TYPE_DOWNLOAD) {
                            _data.value = mutableListOf()
                            _category.value = arrayListOf("전체")
                        }

                    } ,
                    { e ->
                        message.postValue("서버 오류")
                        FirebaseCrashlytics.getInstance().setCustomKey("MainViewModel", "download() = $e")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                )
        )
    }

    fun hideEvent() {    _hideEvent.call()    }

    fun onEmptyEvent() {    emptyEvent.call()    }

    /**
     * Starts the update without callbacks, so success or failure is not reported to the UI.
     */
    fun updateDot(content: ContentEntity) {    contentRepository.updateDot(content).subscribe()    }

    /**
     * Picks remove or insert from the row's current isBookmark; the flag changes only after the
     * repository call succeeds. A null contentType returns before anything is sent.
     */
    fun onContentBookmarkEvent(content: ContentEntity) {
        if(content.isBookmark) {
            addDisposable(contentRepository.removeBookmark(BookmarkEntity(content.mp3Code, contentType.value ?: return))
                .subscribe(
                    { count ->
                        content.isBookmark = false
                        bookmarkEvent.call()
                        message.value = "즐겨찾기가 해제되었습니다."
                    } ,
                    { e ->
                        message.value = "즐겨찾기 해제 오류"
                        FirebaseCrashlytics.getInstance().setCustomKey("MainViewModel", "onContentBookmarkEvent($content) removeBookmark = $e")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                )
            )
        } else {
            addDisposable(contentRepository.insertBookmark(BookmarkEntity(content.mp3Code, contentType.value ?: return))
                .subscribe(
                    {
                        content.isBookmark = true
                        bookmarkEvent.call()
                        message.value = "즐겨찾기로 등록되었습니다."
                    } ,
                    { e ->
                        message.value = "즐겨찾기 저장 오류"
                        FirebaseCrashlytics.getInstance().setCustomKey("MainViewModel", "onContentBookmarkEvent($content) insertBookmark = $e")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                )
            )
        }
    }

    /**
     * Toggles the filter only for a logged-in user and posts the new state on filterBookmarkEvent.
     */
    fun onFilterBookmarkEvent(isLogin: Boolean ) {
        if(isLogin) {
            bookmarkSelect.value = !(bookmarkSelect.value ?: false)
            filterBookmarkEvent.value = bookmarkSelect.value
        }
    }

    /**
     * Switching mode resets the filters, then reloads; the new contentType routes load to
     * streaming or download.
     */
    fun contentTypeChangeEvent(type: String) {
        contentType.value = type

        initialize()
        load("list1")
    }

    /**
     * Keeps the first row of each category name with its code; rows in categories A, B, A give [A,
     * B].
     */
    fun getCategory(data: List<ContentEntity>): List<Category> =
        data.distinctBy    {    it.category    }.map    {    Category(it.category, it.categoryCode)    }.toMutableList()

    /**
     * Puts 전체 first and the names after it in sorted order; [B, A] gives [전체, A, B].
     */
    private fun categoryData(filter : List<Category>) : List<String> =
        arrayListOf("전체")    .apply        {
        addAll(filter.map { it.category }.toMutableList().apply    {    sort()    })    }

    /**
     * Replaces hide with this response's hidden rows and returns the rest as a new list.
     */
    private fun showingDatas(all: List<ContentEntity>): List<ContentEntity> {
        hide.clear()
        hide.addAll(all.filter    {    it.isHide    }.toMutableList())

        return all.filter    {    !it.isHide    }.toMutableList()
    }

    /**
     * Also records pos as the spinner position. pos 0 means every category; any other pos matches
     * rows whose category equals the name at that index. For example, with [전체, A, B] and pos 2
     * with the bookmark filter off, only B rows are returned. With pos 0 and the filter off,
     * data's own list is returned rather than a filtered copy.
     */
    fun filterData(pos: Int): List<ContentEntity>? {
        currentSpinnerPos = pos

        val filterData = if(pos == 0) {
            if(bookmarkSelect.value == true) {
                data.value?.filter {    it.isBookmark    }?.toMutableList()
            } else    data.value
        } else {
            if(bookmarkSelect.value == true) {
                data.value?.filter    {    it.category == category.value?.get(currentSpinnerPos) && it.isBookmark   }?.toMutableList()
            } else    data.value?.filter    {    it.category == category.value?.get(currentSpinnerPos)    }?.toMutableList()
        }

        // An empty list counts as bookmark-empty only while the bookmark filter is on.
        bookmarkEmpty.value = if(bookmarkSelect.value == true) filterData.isNullOrEmpty() else false

        return filterData
    }

    /**
     * Selected rows get a tinted background and all other rows white.
     */
    fun backgroundColor(entity: ContentEntity): Int =
        if(entity.isSelect) Color.parseColor("#F9F1FE")
        else Color.WHITE

    /**
     * Sends the codes of all selected rows, across every category, and posts the repository's
     * count. A null data value returns without a call.
     */
    fun getContentCount() {
        val mp3Code = data.value?.filter    {    it.isSelect    }?.map    {    it.mp3Code    }?.toMutableList()
        addDisposable(
            contentRepository.getCount(mp3Code ?: return)
                .subscribe(
                    { count ->        countEvent.value = count    }
                    , { e ->
                        FirebaseCrashlytics.getInstance().setCustomKey("MainViewModel", "getContentCount() = $e")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                )
        )
    }

    /**
     * Counts selected rows in the current category only, with no bookmark check; with three rows
     * selected and one of them in the spinner's category, the result is 1.
     */
    fun getHideCount() {
        val count = if(currentSpinnerPos == 0) {
            data.value?.filter {    it.isSelect    }?.toMutableList()?.size    ?:    0
        } else    {
            data.value?.filter    {    it.isSelect   &&    it.category == category.value?.get(currentSpinnerPos)    }?.toMutableList()?.size ?: 0
        }

        countEvent.value = count
    }

    /**
     * Sets or clears the selection flag on every row in data, whatever filter is shown.
     */
    fun allCheckData(check: Boolean) {    data.value?.forEach    {    it.isSelect = check    }    }

    /**
     * Codes of all selected rows in data, or null when data has no value.
     */
    val selectList: MutableList<String>? get() {
        return data.value?.filter    {    it.isSelect    }?.map    {    it.mp3Code    }?.toMutableList()
    }

    /**
     * Removes the stored records and the files together; a null list returns before anything
     * starts. Errors are only logged.
     */
    fun deleteFile(path: String, list: List<String>?) {
        addDisposable(
            Observable.zip(
                contentRepository.removeDownload(list ?: return),
                FileUtil.delete(path, list),
                {
                        // Only the repository's value is passed on; the file deletion result is
                        // dropped.
                        delete, _ ->
                    delete
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {            deleteEvent.call()        },
                    {    e ->
                        FirebaseCrashlytics.getInstance().setCustomKey("MainViewModel", "deleteFile($path@@$list) = $e")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                )
        )
    }

    /**
     * When pos is given, that row is marked selected first, so it is hidden together with any
     * existing selection. pos indexes the list shown (under the category or bookmark filter, the
     * filtered list) rather than the full list.
     */
    fun insertHide(pos: Int?) {
        // With no pos at spinner 0, every selected row in data is hidden even under the bookmark
        // filter; in the other branches only selected rows in the filtered list are hidden.
        val delete = if (currentSpinnerPos == 0) {
            if(pos != null) {
                // The shown list holds the same entities as data, so setting isSelect here also
                // marks them in data.
                val newData = filterData(currentSpinnerPos)
                newData?.getOrNull    (pos)?.isSelect = true
                newData?.filter    {    it.isSelect    }
            }
            else    data.value?.filter    {    it.isSelect    }
        } else    {
            if(pos != null) {
                val newData = filterData(currentSpinnerPos)
                newData?.getOrNull    (pos)?.isSelect = true

                newData?.filter    {    it.isSelect    }
            } else    filterData(currentSpinnerPos)?.filter    {    it.isSelect    }
        }

        // Rows are removed from data's list in place. No new value is set on data, so the UI sees
        // the change through refreshEvent.
        @Suppress("UNCHECKED_CAST")
        delete?.let    {    (data.value as MutableList<ContentEntity>?)?.removeAll    (it)    }

        // hideList is null only when delete is null, in which case nothing is sent.
        val hideList = delete?.map    {    HideEntity(it.mp3Code)    }
        addDisposable(
            contentRepository.insertHide(hideList ?: return)
                .subscribe(
                    {
                            list ->
                        hide.addAll(delete.orEmpty())
                        // Clears every selection so the next hide or count starts from none.
                        allCheckData(false)

                        if (pos == null) {    refreshEvent.call()    }
                        message.value = "선택한 MP3 음원을 숨김처리 하였습니다."

                        // The spinner position follows the selected category's name, and resets to
                        // 0 (전체) when that category is gone. For example, with [전체, A, B] at
                        // position 1, hiding every A row gives [전체, B] at position 0.
                        category.value = categoryData(getCategory(data.value ?: return@subscribe)).also    {    currentSpinnerPos = it.indexOf(category.value?.getOrNull(currentSpinnerPos)).coerceAtLeast(0)    }

                        refreshEvent.call()
                    } ,
                    {    e ->
                        // The rows already left the list: the user is told and the list loaded again.
                        message.value = "숨김 처리 오류"
                        // Reloading the list restores the rows that were removed before the insert
                        // failed.
                        load("list1")
                        FirebaseCrashlytics.getInstance().setCustomKey("MainViewModel", "insertHide() = $delete")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                )
        )
    }

    /**
     * Runs only while no push UUID is stored. The UUID is saved before the token request and
     * cleared again when the request or the registration fails, so a later call tries again.
     */
    fun setUUID() {
        // Both preferences are read and written through this PreferenceManager built on the
        // application context.
        val pref = PreferenceManager(MpApplication.applicationContext())
        if (pref.getPreference("PREF_PUSH_UUID", "") == "") {
            pref.setDefaultPref("PREF_PUSH_UUID", UUID.randomUUID().toString())

            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener {
                    task ->
                if (!task.isSuccessful) {
                    pref.setDefaultPref("PREF_PUSH_UUID", "")
                    return@OnCompleteListener
                }
                // The token is stored before registration, so it stays saved even if the server
                // call fails.
                pref.setDefaultPref("PREF_PUSH_TOKEN", task.result)
                viewModelScope.launch {
                    val repository = PushRepositoryImpl()
                    // Registration runs in viewModelScope and sends the UUID read back from
                    // preferences, which is the one saved above.
                    val result = repository.regist(
                        Mp3Config.APP_CODE,
                        PreferenceManager(MpApplication.applicationContext()).getPreference("PREF_PUSH_UUID", ""),
                        Build.MODEL,
                        "android",
                        task.result,
                        Pref.push,
                        Pref.pushAD,
                        Pref.nightPushAD,
                    )
                    // Only an error clears the UUID; on success it stays stored, so later calls
                    // skip the whole process.
                    when(result) {
                        is ResultWrapper.Success -> {

                        }
                        is ResultWrapper.Error -> {
                            pref.setDefaultPref("PREF_PUSH_UUID", "")
                        }
                    }
                }
            })
        }
    }

    /**
     * Hands the repository to each new MainViewModel; create returns a MainViewModel cast to T
     * whatever modelClass is asked for.
     */
    class Factory(val contentRepository: ContentRepository) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return MainViewModel(contentRepository) as T
        }
    }
}
