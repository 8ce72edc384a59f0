/*
 * Moves downloaded audio folders from the shared MPPlayer directory into the app's private files
 * directory. load() lists numeric five-character folders, asks the server which ones are paid, and
 * publishes those in data; the screen toggles selection, reads sizes, then calls copy() with the
 * chosen codes. copy() runs on an IO thread and posts running byte totals, finished folder names
 * and a final completion flag through LiveData, while stopDownLoad() sets a flag that the copy
 * loop polls. Errors from both streams are reported to Crashlytics.
 */
package com.jalnozo.app.hackersmp3.ui.migration

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalnozo.app.hackersmp3.MpApplication
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.data.source.remote.ApiService
import com.jalnozo.app.hackersmp3.data.source.remote.MigrationResponse
import com.jalnozo.app.hackersmp3.util.DisposableViewModel
import com.jalnozo.app.hackersmp3.util.NetworkUtil
import com.jalnozo.app.hackersmp3.util.SingleLiveEvent
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.text.DecimalFormat

class MigrationViewModel : DisposableViewModel() {
    private val MPPLAYER_PATH = Environment.getExternalStorageDirectory().toString() + "/MPPlayer"
    private var _data = MutableLiveData<MutableList<MigrationResponse.List>>()
    val data: MutableLiveData<MutableList<MigrationResponse.List>>
        get() = _data
    val totalCount = MutableLiveData<String>()
    val isAllSelect = MutableLiveData<Boolean>().apply { postValue(false) }
    val allEvent = SingleLiveEvent<Boolean>()
    val fileName = SingleLiveEvent<String>()
    val isFinished = SingleLiveEvent<Boolean>()
    var currentSize: Long = 0
    private val _fileSize = SingleLiveEvent<Long>()
    val fileSize: SingleLiveEvent<Long>
        get() = _fileSize
    var completeCodeArr = mutableListOf<String>()
    val selectItem = MutableLiveData<Boolean>()
    val network = MutableLiveData<Boolean>()
    var isCancel = false

    fun load() {
        // Only an explicit false stops the scan; a null value, before onNetworkEvent has run, lets
        // it proceed.
        if (network.value == false) return

        // 모든 폴터 조사
        val files = mutableListOf<String>()
        File(MPPLAYER_PATH).listFiles()?.let { flist ->
            for (file in flist) {
                // Keeps only directories whose name is five characters that parse as an Int, e.g.
                // "12345", and that contain at least one entry.
                if (file.isDirectory && file.name.length == 5 && file.name.toIntOrNull() != null && file.list() != null && file.list().isNotEmpty()) {
                    files.add(file.name)
                }
            }
        }

        // 서버 통신 결과값 notify
        addDisposable(Flowable.just(files)
            .subscribeOn(Schedulers.io())
            .concatMap {
                ApiService.create().migration(
                    Pref.loginKey,
                    "mp3_migration",
                    it
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
            .doOnNext {
                val paidItems = arrayListOf<MigrationResponse.List>()

                // Any other result code, or a list with no paid items, still sets data to an empty
                // list, so observers always receive a value.
                if (it.code == "0000") {
                    it.list.forEach { item ->
                        if (item.pay_flag.lowercase() == "y") paidItems.add(item)
                    }
                }
                _data.value = paidItems
            }.subscribe({}, { throwable ->
                FirebaseCrashlytics.getInstance().setCustomKey("MigrationViewModel", "load() = $throwable")
                FirebaseCrashlytics.getInstance().recordException(throwable)
            })
        )
    }

    // 이관하기 작업
    fun copy(path: String, values: List<String>) {
        addDisposable(Observable.fromIterable(values)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnNext {
                // 새로운 폴터 생성
                File(MpApplication.applicationContext().filesDir.toString() + "/$it").mkdir()
                // 현재 폴터 조사
                val file = File(path + "/$it/")
                for (child in file.listFiles()) {
                    // Cancelling returns from the current code before its source is deleted or the
                    // code is added to completeCodeArr; codes that follow still create their
                    // folder and then stop at their first file.
                    if (isCancel) return@doOnNext
                    copyTo(child, File(MpApplication.applicationContext().filesDir.toString() + "/$it/" + child.name))
                }
                deleteFiles(file)

                fileName.postValue(file.name)
                // Holds each code whose folder finished moving, in the order they finished.
                completeCodeArr.add(it)
            }.doOnComplete {
                // Fires once the iterable is exhausted, including after a cancel.
                isFinished.postValue(true)
            }.subscribe({}, {
                FirebaseCrashlytics.getInstance().setCustomKey("MigrationViewModel", "copy($path) = $values")
                FirebaseCrashlytics.getInstance().recordException(it)
            })
        )
    }

    @Throws(IOException::class)
    private fun copyTo(srcFile: File, destFile: File) {
        // The total grows before the bytes are written, so the posted value already counts the
        // file being copied; currentSize is only added to here and carries across copy() calls.
        currentSize += srcFile.length()
        _fileSize.postValue(currentSize)
        srcFile.inputStream().use { input -> destFile.outputStream().use { output -> input.copyTo(output) } }
    }

    // 파일 삭제
    fun deleteFiles(destFile: File) {
        destFile.deleteRecursively()
    }

    // 이관하기 작업 취소
    fun stopDownLoad() {
        isCancel = true
    }

    // 전체 선택 처리
    fun onAllCheckEvent() {
        // postValue applies the initial false asynchronously, so until the main thread handles it
        // the value is null and this returns without toggling.
        isAllSelect.value = !(isAllSelect.value ?: return)
        data.value?.forEach {
            it.isChecked = isAllSelect.value ?: return@forEach
        }
        allEvent.value = isAllSelect.value
        isAllSelect.value?.let {
            // Reports the number of loaded items when all are selected, otherwise "0".
            totalCount.value = if (it) data.value?.size.toString() else "0"
        }
    }

    // 선택된 항목의 전체 파일 크기 (표시용)
    val fileTotalSize: String get() {
        return sizeCalculation(fileTotalSizeLong)
    }

    // 선택된 항목의 전체 파일 크기
    val fileTotalSizeLong: Long get() {
        // Sums only the direct children of each checked item's folder; a missing folder
        // contributes zero.
        var total = 0L
        data.value?.forEach { item ->
            if (item.isChecked) {
                File("$MPPLAYER_PATH/${item.mp3_code}").listFiles()?.forEach { f ->
                    total += f.length()
                }
            }
        }
        return total
    }

    // 네트워크 상태 확인
    fun onNetworkEvent() {
        network.value = NetworkUtil.isNetworkAvailable()
    }

    fun getFileSizeLong(mp3Code: String): Long {
        var total = 0L
        File("$MPPLAYER_PATH/$mp3Code").listFiles()?.forEach { f ->
            total += f.length()
        }
        return total
    }

    fun sizeCalculation(size: Long): String {
        var scaled = size.toDouble()
        var unit = 0
        // Divides by 1024 for each unit step; 1536 becomes 1.5 with unit 1 and is formatted as
        // "1.5KB", while 500 stays at unit 0 as "500.0Byte".
        while (scaled >= 1024.0 && unit < 5) {
            scaled /= 1024
            unit++
        }
        val format = DecimalFormat("##0.0")
        // Sizes of 1024 to the fifth power bytes or more reach unit 5 and fall to the else branch.
        return when (unit) {
            0 -> format.format(scaled) + "Byte"
            1 -> format.format(scaled) + "KB"
            2 -> format.format(scaled) + "MB"
            3 -> format.format(scaled) + "GB"
            4 -> format.format(scaled) + "TB"
            else -> "ZZ"
        }
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Returns a new MigrationViewModel whatever modelClass is requested.
            return MigrationViewModel() as T
        }
    }

}
