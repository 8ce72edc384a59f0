/*
 * Loads the folder listing of one content from FolderRepository, either as streaming (which also
 * keeps the raw entries in downData) or as download, and turns it into the MediaEntity list held
 * in data. Folder browsing is driven by pathText: pathTextEvent descends one segment,
 * convertPathData builds the rows of the current level into pathData, and selectListEvent or
 * addListEvent map chosen rows back to media. startDownLoad fetches and unzips the content archive
 * under filesDir, then records the download through insertDownload(content), which relies on
 * downData from an earlier streaming call. Results reach the UI through LiveData and one-shot
 * SingleLiveEvent fields.
 */
package com.jalnozo.app.hackersmp3.ui.folder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.MpApplication
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.FolderEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity
import com.jalnozo.app.hackersmp3.data.source.remote.AddrConstans
import com.jalnozo.app.hackersmp3.ui.common.CommonDialog
import com.jalnozo.app.hackersmp3.util.DisposableViewModel
import com.jalnozo.app.hackersmp3.util.FileUtil
import com.jalnozo.app.hackersmp3.util.SingleLiveEvent
import io.reactivex.functions.Consumer
import java.io.File

class FolderViewModel : DisposableViewModel() {

    /**
     * Media of the currently opened content; each successful streaming or download call replaces
     * the whole list.
     */
    private val _data = MutableLiveData<List<MediaEntity>>()
    val data: MutableLiveData<List<MediaEntity>>
        get() = _data

    /**
     * Rows of the current folder level, rebuilt by convertPathData; selectListEvent reads their
     * isSelect flags.
     */
    var pathData: MutableList<FolderData> = mutableListOf()

    /**
     * Current folder path inside the content, segments joined by "/"; empty means the top level.
     */
    var pathText: String = ""

    var pathLive: MutableLiveData<String> = MutableLiveData()

    /**
     * Set by convertPathData for the last row it builds: true for a file row, false for a folder
     * row.
     */
    var row: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    val alert = SingleLiveEvent<CommonDialog.DialogData>()
    private val repository by lazy { FolderRepository() }
    private val fileDownloader by lazy { FileUtil }

    val completeDownEvent = SingleLiveEvent<Boolean>()
    val completeZipEvent = SingleLiveEvent<ContentEntity>()
    var successDownload: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Entries from the last successful streaming call; download never sets it, so
     * insertDownload(content) inserts nothing until streaming has succeeded.
     */
    var downData: List<FolderEntity>? = null
    /**
     * Index of the mpFolder segment that convertPathData shows as a folder row; only init sets it
     * here.
     */
    var folderPos: Int = 0

    fun init() {
        this._data.value = arrayListOf()
        this.pathData = arrayListOf()
        pathText = ""
        pathLive.value = ""
        row.value = false
        this.downData = null
        folderPos = 0
    }

    /**
     * A response whose code equals AddrConstans.ERROR_CODE only raises the password_change alert
     * and leaves data untouched; failures are only recorded in Crashlytics.
     */
    fun streaming(content: ContentEntity) {
        addDisposable(
            repository.streaming(content.mp3Code)
                .subscribe({
                    if(it.code == AddrConstans.ERROR_CODE){
                        alert.value = CommonDialog.DialogData(MpApplication.applicationContext().getString(R.string.password_change), "확인", null)
                    }else {
                        downData = it.data
                        _data.value = combineData(content, it.data, Mp3Config.TYPE_STREAMING)
                        pathLive.value = content.mp3Name
                    }
                }, {
                    FirebaseCrashlytics.getInstance().setCustomKey("FolderViewModel", "streaming($content) = $it")
                    FirebaseCrashlytics.getInstance().recordException(it)
                })
        )
    }

    /**
     * Unlike streaming, the response code is not checked and downData is kept as it was.
     */
    fun download(content: ContentEntity) {
        addDisposable(
            repository.download(content.mp3Code)
                .subscribe({
                    _data.value = combineData(content, it, Mp3Config.TYPE_DOWNLOAD)
                    pathLive.value = content.mp3Name
                }, {
                    FirebaseCrashlytics.getInstance().setCustomKey("FolderViewModel", "download($content) = $it")
                    FirebaseCrashlytics.getInstance().recordException(it)
                })
        )
    }

    fun insertDownload(content: ContentEntity) {
        // The flag is set before the downData check, so it stays true even when nothing is
        // inserted.
        content.dot = true
        val downData = this.downData ?: return

        addDisposable(
            repository.insertDown(content, downData)
                .subscribe({}, {
                    FirebaseCrashlytics.getInstance().setCustomKey("FolderViewModel", "insertDownload($content) = $it")
                    FirebaseCrashlytics.getInstance().recordException(it)
                })
        )
    }

    fun insertDownload(content: ContentEntity, downData: List<FolderEntity>) {
        content.dot = true

        addDisposable(
            repository.insertDown(content, downData)
                .subscribe ({
                    // postValue lets the repository callback arrive on any thread.
                    successDownload.postValue(true)
                },{
                    FirebaseCrashlytics.getInstance().setCustomKey("FolderViewModel", "insertDownload($content) = $it")
                    FirebaseCrashlytics.getInstance().recordException(it)
                })
        )
    }

    private fun combineData(
        content: ContentEntity,
        media: List<FolderEntity>,
        contentType: String
    ): List<MediaEntity> = media.map { it.getMediaEntity(content, contentType) }

    fun startDownLoad(
        content: ContentEntity,
        file: File,
        progressConsumer: Consumer<Int>,
        unzipProgressConsumer: Consumer<Int>
    ) {
        // FileUtil is one shared object, so this flag is shared by every caller of it; it is
        // cleared here so that an earlier stopDownLoad does not carry over.
        fileDownloader.isCancel = false

        addDisposable(
            fileDownloader.download(content.mobileFileUrl, file, progressConsumer)
                .doOnComplete { completeDownEvent.value = fileDownloader.isCancel }
                .concatMap {
                    // concatMap starts one unzip per item the download emits. The archive opened
                    // is filesDir/fileName, whatever file was passed, and it is extracted into
                    // filesDir/mp3Code/, the directory that fileExists checks. doOnComplete above
                    // fires when the download finishes, which can be before the unzip ends.
                    fileDownloader.unzip(
                        File("${MpApplication.applicationContext().filesDir}/${content.fileName}"),
                        "${MpApplication.applicationContext().filesDir}/${content.mp3Code}/",
                        unzipProgressConsumer
                    ).doOnError {
                        // This logs the unzip failure; the error still reaches the subscribe error
                        // handler, which logs it again under startDownLoad.
                        FirebaseCrashlytics.getInstance().setCustomKey("FolderViewModel", "unzip($content) = $it")
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
                }
                .subscribe({}, {
                    FirebaseCrashlytics.getInstance().setCustomKey("FolderViewModel", "startDownLoad($content) = $it")

                    FirebaseCrashlytics.getInstance().recordException(it)
                }, {
                    // Runs only after the download and every unzip complete; the insert is skipped
                    // when downData is null, but completeZipEvent still fires.
                    insertDownload(content)
                    completeZipEvent.value = content
                })
        )
    }

    fun stopDownLoad() {
        fileDownloader.isCancel = true
    }


    /**
     * True once an unzip has created the content's directory under filesDir.
     */
    fun fileExists(content: ContentEntity) = File("${MpApplication.applicationContext().filesDir}/${content.mp3Code}").exists()

    fun convertPathData(content: ContentEntity): List<FolderData> {

        // At the top level there is one folder row per media item, taken from segment folderPos;
        // e.g. folders "a/b", "a/c", "d" with folderPos 0 give rows "a", "a", "d", reduced to "a",
        // "d" below.
        if (pathText.isNullOrEmpty()) {
            pathData.clear()

            row.value = false

            for (data in data.value ?: emptyList()) {
                val mpFolderPath = data.mpFolder.split("/")
                pathData.add(FolderData(content.mp3Code, mpFolderPath[folderPos], "", "", false))
            }

            // Keeps the first row for each folderPath; file rows with the same name also collapse
            // into one.
            pathData =
                pathData.filterIndexed { i, t -> pathData.indexOfFirst { t.folderPath == it.folderPath } == i }
                    .toMutableList()
        } else {
            pathData.clear()
            for (data in (data.value ?: emptyList()).filter {
                val textPath = pathText.split("/")
                // The elvis binds tighter than ==, so a path too short to have that segment
                // compares false with a String and is dropped. E.g. at "a/b", "a/b/c" has segment
                // "b" and is kept, while "a/bc" has "bc" and is dropped.
                it.mpFolder.startsWith(pathText) && it.mpFolder.split("/").getOrNull(textPath.lastIndex) ?: false == textPath.last()
            }) {
                val mpFolderPath = data.mpFolder.split("/")
                    if (mpFolderPath.size > folderPos) {
                        // Media lying directly in the current folder become file rows carrying
                        // mpFile, mpSeq and pageInfo; deeper media become folder rows.
                        if (pathText == data.mpFolder) {
                            row.value = true
                            pathData.add(
                                FolderData(
                                    content.mp3Code,
                                    data.mpFile,
                                    data.mpSeq,
                                    data.pageInfo,
                                    false
                                )
                            )
                        } else {
                            row.value = false
                            pathData.add(
                                FolderData(content.mp3Code, mpFolderPath[folderPos], "", "", false)
                            )
                        }
                    } else {
                        // A path with no segment at folderPos is listed as a file row.
                        row.value = true
                        pathData.add(
                            FolderData(
                                content.mp3Code,
                                data.mpFile,
                                data.mpSeq,
                                data.pageInfo,
                                false
                            )
                        )
                    }
            }

            pathData =
                pathData.filterIndexed { i, t -> pathData.indexOfFirst { t.folderPath == it.folderPath } == i }
                    .toMutableList()
        }

        return pathData
    }


    fun convertByteToMegaByte(value: Long): Long {

        // The value is doubled before dividing by 1,048,576, so 1,048,576 gives 2 and 524,287
        // gives 0, because integer division rounds down.
        return (value * 2) / (1024 * 1024)
    }

    fun pathTextEvent(path: String) {
        // E.g. pathLive "Book" and path "u1" give "Book/u1", and pathText goes from "" to "u1",
        // then to "u1/u2".
        pathLive.value = "${pathLive.value.toString()}/$path"
        pathText = if (pathText.isEmpty()) path else pathText + "/${path}"
    }

    fun selectListEvent(): List<MediaEntity> {
        val selectList: MutableList<MediaEntity> = mutableListOf()

        // Each selected row adds its matching media to the list in order; if data is null, the row
        // is skipped.
        for (data in pathData.filter { it.isSelect }) {
            // Names containing ".mp3" are taken as files of the current folder and matched by their
            // whole mpFile, while other names are matched as folder segments.
            if (data.folderPath.contains(".mp3")) {
                for (media in (this.data.value ?: continue).filter { isFileHere(it, data.folderPath) }) {
                    selectList.add(media)
                }
            } else {
                for (media in (this.data.value ?: continue).filter { isInFolderHere(it, data.folderPath) }) {
                    selectList.add(media)
                }
            }
        }

        return selectList
    }

    fun addListEvent(path: String): List<MediaEntity> {
        val selectList: MutableList<MediaEntity>

        // Same matching as selectListEvent, for a single row name; if data is null, the result is
        // empty.
        if (path.contains(".mp3")) {
            selectList = (data.value ?: return emptyList()).filter { isFileHere(it, path) }.toMutableList()
        } else {
            selectList = (data.value ?: return emptyList()).filter { isInFolderHere(it, path) }.toMutableList()
        }

        return selectList
    }

    /** A file of the current folder, matched by its whole mpFile. */
    private fun isFileHere(media: MediaEntity, file: String) = media.mpFolder == pathText && media.mpFile == file

    /**
     * The folder is taken under the current path: at path "a", folder "b" matches "a/b" and
     * "a/b/c", while "x/b" and "a/bc" are dropped.
     */
    private fun isInFolderHere(media: MediaEntity, folder: String) =
        "${media.mpFolder}/".startsWith("$pathText/$folder/".removePrefix("/"))

    /**
     * folderPath holds either a folder segment or a file name; num and page are empty for folder
     * rows.
     */
    data class FolderData(
        val mpCode: String,
        val folderPath: String,
        val num: String,
        val page: String,
        var isSelect: Boolean,
    )

    class Factory : ViewModelProvider.NewInstanceFactory() {

        // A new FolderViewModel is returned whatever modelClass asks for; the cast is unchecked.
        override fun <T : ViewModel?> create(modelClass: Class<T>): T = FolderViewModel() as T

    }
}
