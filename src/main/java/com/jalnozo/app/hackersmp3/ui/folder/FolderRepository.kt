/*
 * Gathers the data a folder screen needs from the remote API and the local database. Each call
 * subscribes on the io scheduler and delivers results on the Android main thread. The API calls
 * pass the stored login key and a list type: "list1" for content data and "list2" for media
 * detail. The zipped calls wait for both sources before they emit one combined value.
 */
package com.jalnozo.app.hackersmp3.ui.folder

import com.jalnozo.app.hackersmp3.MpApplication
import com.jalnozo.app.hackersmp3.data.source.local.AppDatabase
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.FolderEntity
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.data.source.remote.ApiService
import com.jalnozo.app.hackersmp3.data.source.remote.ContentResponse
import com.jalnozo.app.hackersmp3.data.source.remote.MediaResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class FolderRepository {
    private val api = ApiService.create()
    private val dao = AppDatabase.getInstance(MpApplication.applicationContext())

    fun streaming(mpcode: String): Observable<MediaResponse> =
        api.mpDetail(Pref.loginKey, "list2", mpcode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    fun download(mpcode: String): Single<List<FolderEntity>> =
        dao.downloadDao().getDownload(mpcode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * Both inserts must succeed before a value is emitted; the row ids from the download insert
     * are dropped, and only the content row id is emitted.
     */
    fun insertDown(content: ContentEntity, data: List<FolderEntity>): Observable<Long> =
        Observable.zip(
            dao.downloadDao().insertDownload(data).toObservable(),
            dao.contentDao().addContent(content).toObservable(),
            BiFunction { _: List<Long>, contentRowId: Long ->
                contentRowId
            }
        )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())

    /**
     * Pairs the data lists of both responses; an error in either request ends the stream with that
     * error.
     */
    fun schemaDownload(mpcode: String): Observable<Pair<List<ContentEntity>, List<FolderEntity>>> =
        Observable.zip(
            api.mpData(Pref.loginKey, "list1", mpcode),
            api.mpDetail(Pref.loginKey, "list2", mpcode),
            BiFunction { contentResponse: ContentResponse, mediaResponse: MediaResponse ->
                Pair(contentResponse.data, mediaResponse.data)
            }
        )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
}
