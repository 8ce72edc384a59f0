/*
 * Room DAO for bookmarks that emits the whole table as a stream and adds, removes or bulk-deletes
 * rows by mp_code, wrapping each write's result in a Single.
 */
package com.jalnozo.app.hackersmp3.data.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.jalnozo.app.hackersmp3.data.source.local.entity.BookmarkEntity
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface BookmarkDao {

    @Query("SELECT * FROM bookmark_table")
    fun getBookmarks(): Observable<List<BookmarkEntity>>

    @Insert
    fun addBookmark(entity: BookmarkEntity): Single<Long>

    @Delete
    fun removeBookmark(entity: BookmarkEntity): Single<Int>

    /**
     * Deletes every bookmark whose mp_code is in the list; the Single emits how many rows went.
     */
    @Query("delete from bookmark_table where mp_code in (:values)")
    fun deleteDownload(values: List<String>):Single<Int>
}
