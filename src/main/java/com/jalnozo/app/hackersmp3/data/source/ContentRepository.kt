/*
 * Builds the RxJava streams the screens read: remote stream listings and local download contents,
 * each marked as bookmarked or hidden by matching its mp3Code against the local bookmark and hide
 * tables. Every method subscribes on the io scheduler and delivers on the Android main thread, so
 * callers can touch views directly in their observers. Reads merge several sources with zip or
 * combineLatest and set flags by mutating the fetched items in place. Writes either pass one dao
 * call through or zip several deletions into one result. One api client and one database handle
 * are built per repository and shared by all methods.
 */
package com.jalnozo.app.hackersmp3.data.source

import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.MpApplication
import com.jalnozo.app.hackersmp3.data.source.local.AppDatabase
import com.jalnozo.app.hackersmp3.data.source.local.entity.BookmarkEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.HideEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity
import com.jalnozo.app.hackersmp3.data.source.remote.ApiService
import com.jalnozo.app.hackersmp3.data.source.remote.ContentResponse
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

class ContentRepository{

    private val api = ApiService.create()
    private val dao = AppDatabase.getInstance(MpApplication.applicationContext())

    fun getStreamData(logKey: String,type: String) : Observable<ContentResponse>{
        // zip pairs the nth emission of each source, so a result appears only once the network
        // response and both local lists have each emitted, and the stream ends when the shortest
        // source ends.
        return Observable.zip(
            api.mpDatas(logKey,type),
            dao.bookmarkDao().getBookmarks(),
            dao.hideDao().getDatas(),
            Function3<ContentResponse,List<BookmarkEntity>,List<HideEntity>,ContentResponse> { response, bookmarks, hides ->
                bookmarks.forEach { item->
                    val matched = response.data.find { it.mp3Code == item.mpCode && item.contentType == Mp3Config.TYPE_STREAMING}
                    matched?.isBookmark = true
                }
                // Hides match on code alone, with no content-type check.
                hides.forEach { item -> response.data.find { it.mp3Code == item.mpCode }?.isHide = true }
                response
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun getStreamAndPlayList(logKey: String,type: String)
            : Observable<Pair<ContentResponse,List<MediaEntity>>>{
        // The media list is converted to an Observable so it can join the same zip and travel
        // alongside the flagged response in one Pair.
        return Observable.zip(
            api.mpDatas(logKey,type),
            dao.bookmarkDao().getBookmarks(),
            dao.hideDao().getDatas(),
            dao.mediaDao().getAllMedia().toObservable(),
            Function4<ContentResponse,List<BookmarkEntity>,List<HideEntity>,List<MediaEntity>,Pair<ContentResponse,List<MediaEntity>>> { response, bookmarks, hides, media ->
                bookmarks.forEach { item-> response.data.find { it.mp3Code == item.mpCode}?.isBookmark = true }
                hides.forEach { item-> response.data.find { it.mp3Code == item.mpCode }?.isHide = true }
                Pair(response, media)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun getDownloadData() : Observable<List<ContentEntity>>{
        // Both tables keep emitting, so each change of either one pairs with the latest list of
        // the other.
        return Observable.combineLatest(
            dao.contentDao().getContents(),
            dao.bookmarkDao().getBookmarks(),
            BiFunction<List<ContentEntity>,List<BookmarkEntity>,List<ContentEntity>> { contents, bookmarks ->
                bookmarks.forEach { item ->
                    val matched = contents.find { it.mp3Code == item.mpCode && item.contentType == Mp3Config.TYPE_DOWNLOAD}
                    matched?.isBookmark = true
                }
                contents
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun getDownloadAndPlayList() : Observable<Pair<List<ContentEntity>,List<MediaEntity>>>{
        // zip rather than combineLatest: each output uses the nth emission of contents, bookmarks
        // and media together, and bookmarks of any content type flag matches.
        return Observable.zip(
            dao.contentDao().getContents(),
            dao.bookmarkDao().getBookmarks(),
            dao.mediaDao().getAllMedia().toObservable(),
            Function3<List<ContentEntity>,List<BookmarkEntity>,List<MediaEntity>,Pair<List<ContentEntity>,List<MediaEntity>>> { contents, bookmarks, media ->
                bookmarks.forEach { item-> contents.find { it.mp3Code == item.mpCode}?.isBookmark = true }
                Pair(contents, media)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun updateDot(content: ContentEntity) : Flowable<Unit>{
        // fromCallable defers the update until subscription, so it runs on the io thread rather
        // than on the caller's.
        return Flowable.fromCallable {
            dao.contentDao().update(content)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    fun removeDownload(datas: List<String>) : Observable<Int>{
        // The same code list is deleted from the content, bookmark, download and media tables; zip
        // waits for all four and keeps only the media count. Deleting ["A","B"] when media held
        // only "A" emits 1.
        return Observable.zip(
            dao.contentDao().delete(datas).toObservable(),
            dao.bookmarkDao().deleteDownload(datas).toObservable(),
            dao.downloadDao().deleteDownload(datas).toObservable(),
            dao.mediaDao().deleteDownload(datas).toObservable(),
            Function4<Int,Int,Int,Int,Int> { _, _, _, mediaCount ->
                mediaCount
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Passes the dao's returned Long through, moved onto the main thread for the caller.
     */
    fun insertBookmark(bookmark: BookmarkEntity) : Single<Long>{
        return dao.bookmarkDao().addBookmark(bookmark)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun removeBookmark(bookmark: BookmarkEntity) : Single<Int>{
        return dao.bookmarkDao().removeBookmark(bookmark)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Wraps the download dao's count for the given values with the same scheduler pairing as the
     * other methods.
     */
    fun getCount(values: List<String>) : Single<Int>{
        return dao.downloadDao().getCount(values)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Adds every hide row in one call; later getStreamData and getStreamAndPlayList results flag
     * those codes as hidden.
     */
    fun insertHide(contents: List<HideEntity>) : Single<List<Long>>{
        return dao.hideDao().add(contents)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
}
