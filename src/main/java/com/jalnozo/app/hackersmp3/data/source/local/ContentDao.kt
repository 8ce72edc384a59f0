/*
 * Room DAO for content rows: it streams the whole table and writes rows with replace-on-conflict,
 * so saving an existing key overwrites that row.
 */
package com.jalnozo.app.hackersmp3.data.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface ContentDao {

    // 목록 가져오기
    @Query("SELECT * FROM content_table")
    fun getContents(): Observable<List<ContentEntity>>

    /**
     * Same replace-insert as addContent, but it runs as a blocking call with no Rx wrapper, so it
     * has to be called off the main thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(content: ContentEntity)

    //추가
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addContent(entity: ContentEntity): Single<Long>

    // 제거
    @Delete
    fun removeContent(entity: ContentEntity): Single<Int>

    /**
     * Matches the given ids against contentId and emits the count deleted.
     */
    @Query("delete from content_table where contentId in (:values)")
    fun delete(values: List<String>):Single<Int>

}
