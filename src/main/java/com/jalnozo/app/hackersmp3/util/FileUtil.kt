/*
 * Downloads a file over HTTP with resume support, extracts a zip archive into a flat directory,
 * deletes files, wipes app data and reports free storage. download and unzip each start an inner
 * Observable on the io scheduler that sends progress to a consumer, while the returned outer
 * Observable emits the finished File only when the inner work calls its emitter. The shared
 * isCancel flag links them: it stops a running download at its next progress step, makes unzip do
 * nothing, and is set to true after any download IOException.
 */
package com.jalnozo.app.hackersmp3.util

import android.os.Environment
import android.os.StatFs

import com.jalnozo.app.hackersmp3.MpApplication
import com.jalnozo.app.hackersmp3.data.source.local.AppDatabase
import com.jalnozo.app.hackersmp3.data.source.local.LocalConstrant
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.data.source.remote.ApiService

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.regex.Pattern

import okhttp3.ResponseBody

import okio.Buffer
import okio.ForwardingSource
import okio.appendingSink
import okio.buffer
import okio.sink

import org.apache.tools.zip.ZipFile

import retrofit2.Response

object FileUtil {

    /**
     * Shared by every call because FileUtil is a singleton; nothing in this object sets it back to
     * false.
     */
    var isCancel = false

    /**
     * When the file already holds bytes, only the rest is requested with a Range header, e.g. a
     * 500-byte partial file sends "bytes=500-". Inner errors are forwarded with tryOnError, so
     * they are dropped if the outer subscriber is gone; the inner subscription is not disposed
     * with the outer one.
     */
    fun download(urlPath: String, file: File, progressConsumer: Consumer<Int>): Observable<File> {
        return Observable.create<File> {
            val download =
                if (file.exists() && file.length() > 0) {

                    // Resume a partial download from the current file length
                    ApiService
                        .create()
                        .downloadFile(urlPath, "bytes=" + file.length() + "-")
                        .flatMap(DownloadFunction(file, it))
                        .doOnNext(progressConsumer)
                } else {

                    // With no partial file, no range is sent and the whole body is expected.
                    ApiService
                        .create()
                        .downloadFile(urlPath)
                        .flatMap(DownloadFunction(file, it))
                        .doOnNext(progressConsumer)
                }.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, { e -> it.tryOnError(e) })

        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Turns one HTTP response into a stream of cumulative byte counts while writing the body to
     * the file, then completes the outer emitter; its fields hold per-response state.
     */
    private class DownloadFunction(val file: File, val fileEmitter: ObservableEmitter<File>) :
        Function<Response<ResponseBody>, Observable<Int>> {
        var startingByte: Long = 0
        var endingByte: Long = 0
        var totalBytes: Long = 0
        var contentLength: Long = 0
        /**
         * Groups are start, end and total, e.g. "bytes 500-999/1000" gives 500, 999 and 1000.
         */
        val contentRangePattern = "bytes ([0-9]*)-([0-9]*)/([0-9]*)"
        var totalRead: Long = 0
        var lastProgress = 0


        /**
         * If the header does not match, the fields keep their values, which are 0 for a fresh
         * instance, so writing starts at the top with an overwriting sink.
         */
        fun parseContentRange(contentRange: String) {

            val p = Pattern.compile(contentRangePattern)
            val matcher = p.matcher(contentRange)

            if (matcher.find()) {
                startingByte = matcher.group(1).toLong()
                endingByte = matcher.group(2).toLong()
                totalBytes = matcher.group(3).toLong()
            }
        }

        override fun apply(response: Response<ResponseBody>): Observable<Int> {
            return Observable.create { subscriber ->
                try {
                    if (response.isSuccessful) {
                        contentLength = response.body()?.contentLength() ?: 0

                        // 206 means the server honored the range; a 206 without Content-Range
                        // leaves create without emitting anything, so both observables stay
                        // pending.
                        if (response.code() == 206) {
                            val contentRange = response.headers()["Content-Range"] ?: return@create
                            parseContentRange(contentRange)
                        } else {
                            // Any other success code means the full file was sent, so a partial
                            // file is deleted and writing starts at byte 0.
                            endingByte = contentLength
                            totalBytes = contentLength

                            if (file.exists())
                                file.delete()
                        }

                        // Counting starts at the resume offset, so resuming at 500 and reading 200
                        // reports 700.
                        totalRead = startingByte

                        (if (startingByte > 0) file.appendingSink().buffer()
                        else file.sink().buffer()).use {
                            // Wrapping the body lets each chunk update the counters; writeAll
                            // keeps reading until the source returns -1.
                            it.writeAll(object : ForwardingSource(response.body()!!.source()) {
                                @Throws(IOException::class)
                                override fun read(sink: Buffer, byteCount: Long): Long {
                                    var bytesRead = super.read(sink, byteCount)
                                    totalRead += bytesRead
                                    // Progress is reported as the total number of bytes read so far
                                    val totalReadInt = totalRead.toInt()
                                    // Only rising counts are emitted, and cancellation is checked
                                    // only here: returning -1 makes writeAll stop as if the stream
                                    // had ended.
                                    if (totalReadInt > lastProgress) {
                                        lastProgress = totalReadInt
                                        subscriber.onNext(lastProgress)

                                        if (isCancel)
                                            bytesRead= -1
                                    }
                                    return bytesRead
                                }
                            })
                        }

                        // The progress stream completes before the file goes to the outer emitter,
                        // so the consumer sees the last count first.
                        subscriber.onComplete()

                        fileEmitter.onNext(file)
                        fileEmitter.onComplete()

                    } else {
                        // Non-success responses fail the outer download with the code and message,
                        // and the progress stream is left open.
                        fileEmitter.onError(IllegalStateException("Code: ${response.code()},${response.message()}; Response $response"))
                        return@create
                    }
                } catch (exception: IOException) {
                    // Also makes later unzip calls skip their work.
                    isCancel = true
                    fileEmitter.onError(exception)
                }
            }
        }
    }


    /**
     * When isCancel is true, the returned Observable neither emits nor completes.
     */
    fun unzip(zipFile: File, targetPath: String, progressConsumer: Consumer<Int>): Observable<File> {
        return Observable.create<File> { emitter ->
            if (!isCancel)
                unzipFunction(zipFile, targetPath, emitter)
                    .doOnNext(progressConsumer)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, { e -> emitter.tryOnError(e) })


        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Entry names are decoded as EUC-KR; after all entries the archive is closed and deleted, and
     * the File that pointed to it is emitted on zipEmitter.
     */
    fun unzipFunction(
        zipFile: File,
        targetPath: String,
        zipEmitter: ObservableEmitter<File>
    ): Observable<Int> {
        return Observable.create {

            val zip = ZipFile(zipFile, "euc-kr")
            val list = zip.entries

            var itemCount = 0

            while (list.hasMoreElements()) {
                val item = list.nextElement()

                // Entries are flattened into the target directory
                val itemName = item.name.substringAfterLast("/")

                // Folder paths are dropped, so two entries with the same name in different folders
                // write the same file and the later one wins.
                val entry = File(targetPath, itemName)
                entry.parentFile.mkdirs()

                // Directories are skipped only after mkdirs, and they still count in the total
                // below.
                if (item.isDirectory) continue

                BufferedInputStream(zip.getInputStream(item)).use { bis ->
                    entry.outputStream().buffered(1024).use { bos ->
                        bis.copyTo(bos)
                    }
                }

                itemCount++

                val allEntries = ArrayList(Collections.list(zip.entries))

                // Directories are part of the total, so 3 files and 1 directory end at 3*100/4 =
                // 75.
                it.onNext(itemCount * 100 / allEntries.size)
            }
            zip.close()

            it.onComplete()

            zipFile.delete()

            zipEmitter.onNext(zipFile)
            zipEmitter.onComplete()


        }
    }

    /**
     * Creates the parent directories of the path, not the path itself.
     */
    fun createDir(fileUrl: String) {
        File(fileUrl).parentFile.mkdirs()
    }

    /**
     * Each name is resolved under path and removed with its contents on io, only when subscribed.
     */
    fun delete(path: String, values: List<String>): Observable<String> {
        return Observable.fromIterable(values)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnNext {
                File(path + "/" + it).deleteRecursively()
            }
    }

    fun allDelete() {
        val rootDir = MpApplication.applicationContext().filesDir.toString()
        File(rootDir).deleteRecursively()
        MpApplication.applicationContext().deleteDatabase(LocalConstrant.DB_NAME)
        // Dropping the singleton first makes getInstance build a new database instead of reusing a
        // handle to the deleted one.
        AppDatabase.deleteInstance()
        AppDatabase.getInstance(MpApplication.applicationContext())
        Pref.setCurrentData("", "", 0,1)
    }

    fun checkInternalAvailableMemory(): Long {
        val dataDirectory: File = Environment.getDataDirectory()
        val stat = StatFs(dataDirectory.absolutePath)
        val blockSize: Long = stat.blockSizeLong
        val availableBlocks: Long = stat.availableBlocksLong
        // e.g. 1000 available blocks of 4096 bytes give 4,096,000 bytes.
        return availableBlocks * blockSize
    }
}
