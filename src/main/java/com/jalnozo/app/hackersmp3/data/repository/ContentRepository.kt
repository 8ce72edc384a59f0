/*
 * Gives screens reactive access to streamed and downloaded content by merging the server or local
 * lists with the bookmark and hide tables from the local database. Each method builds an RxJava
 * chain whose work runs on the IO scheduler and whose results arrive on the Android main thread,
 * and nothing runs until a caller subscribes. Lists are marked in place by setting flags on the
 * returned items rather than on copies.
 */
package com.jalnozo.app.hackersmp3.data.repository

import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.MpApplication
import com.jalnozo.app.hackersmp3.data.source.local.AppDatabase
import com.jalnozo.app.hackersmp3.data.source.local.entity.BookmarkEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.HideEntity
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.data.source.remote.ApiService
import com.jalnozo.app.hackersmp3.data.source.remote.ContentResponse
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

class ContentRepository {
    private val api = ApiService.create()
    /**
     * This is a getter, so the database instance is fetched again on every use instead of being
     * kept in a field.
     */
    private val dao get() = AppDatabase.getInstance(MpApplication.applicationContext())

    /**
     * zip pairs the three sources by index, so each result needs one item from the server call and
     * one from each table. Only the first item with a matching code is flagged, so a repeated code
     * later in the list stays unmarked. A bookmark on code X saved as the download type does not
     * mark streaming item X.
     */
    fun getStreamData(type: String): Observable<ContentResponse> =
            Observable.zip(
                    api.mpDatas(Pref.loginKey, type),
                    dao.bookmarkDao()
                            .getBookmarks(),
                    dao.hideDao()
                            .getDatas(),
                    Function3 { response: ContentResponse, bookmarks: List<BookmarkEntity>, hides: List<HideEntity> ->
                        bookmarks.forEach { b ->
                            response.data
                                    .find { it.mp3Code == b.mpCode && b.contentType == Mp3Config.TYPE_STREAMING }
                                    ?.let { it.isBookmark = true }
                        }
                        // Hides match on code alone, whatever type the hide was saved under.
                        hides.forEach { hide ->
                            response.data
                                    .find { it.mp3Code == hide.mpCode }
                                    ?.let { it.isHide = true }
                        }
                        return@Function3 response
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    /**
     * Only bookmarks saved with the download type mark local contents. Streaming bookmarks with
     * the same code are ignored. Both tables keep emitting, so each change of either one pairs
     * with the latest list of the other.
     */
    fun getDownloadData() =

            Observable.combineLatest(
                    dao.contentDao()
                            .getContents(),
                    dao.bookmarkDao().getBookmarks(),
                            BiFunction { contents: List<ContentEntity>, bookmarks: List<BookmarkEntity> ->
                                bookmarks.forEach { b ->
                                    contents.find { it.mp3Code == b.mpCode && b.contentType == Mp3Config.TYPE_DOWNLOAD }
                                            ?.let { it.isBookmark = true }
                                }
                                // Flags are only ever set here, never cleared, and the same list
                                // instance that came from the content table is passed on.
                                return@BiFunction contents
                            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    fun updateDot(content: ContentEntity) =
            Flowable.fromCallable {
                dao.contentDao()
                        .update(content)
            }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    fun removeDownload(datas: List<String>) =
            Observable.zip(
                    dao.contentDao()
                            .delete(datas)
                            .toObservable(),
                    dao.bookmarkDao()
                            .deleteDownload(datas)
                            .toObservable(),
                    dao.downloadDao()
                            .deleteDownload(datas)
                            .toObservable(),
                    dao.mediaDao()
                            .deleteDownload(datas)
                            .toObservable(),
                    Function4 { _: Int, _: Int, _: Int, mediaCount: Int -> mediaCount }
            )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    /**
     * subscribeOn applies to the whole chain wherever it sits, so the insert runs on IO while
     * observeOn hands its result to the main thread.
     */
    fun insertBookmark(bookmark: BookmarkEntity) =
            dao.bookmarkDao()
                    .addBookmark(bookmark)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    fun removeBookmark(bookmark: BookmarkEntity) =
            dao.bookmarkDao()
                    .removeBookmark(bookmark)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    fun getCount(values: List<String>) =
            dao.downloadDao()
                    .getCount(values)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    /**
     * These hide rows are the ones getStreamData reads back to flag items as hidden.
     */
    fun insertHide(contents: List<HideEntity>) =
            dao.hideDao()
                    .add(contents)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
}
