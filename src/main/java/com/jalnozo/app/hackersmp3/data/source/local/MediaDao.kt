/*
 * Room DAO for media rows. It reads them all, a page at a time or by mpcode pattern, counts them,
 * and replace-inserts or deletes them, each call as a one-shot Single.
 */
package com.jalnozo.app.hackersmp3.data.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity
import io.reactivex.Single

@Dao
interface MediaDao {

    // 목록 가져오기
    @Query("SELECT * FROM media_table")
    fun getAllMedia(): Single<List<MediaEntity>>

    // 한 페이지에 20개씩
    @Query("SELECT * FROM media_table LIMIT (:page * 20) , 20")
    fun getPagingMedia(page:Int): Single<List<MediaEntity>>

    @Query("SELECT count(*) FROM media_table")
    fun getMediaCount(): Single<Int>

    // 삽입
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMedia(entity: List<MediaEntity>): Single<List<Long>>

    // 제거
    @Delete
    fun removeMedia(entity: List<MediaEntity>): Single<Int>

    // 전체 제거
    @Query("DELETE FROM media_table")
    fun removeAllMedia(): Single<Int>

    @Query("DELETE FROM media_table WHERE mpcode = :mpcode")
    fun removeMPCodeMedia(mpcode: String): Single<Int>

    /**
     * LIKE compares against the argument as a pattern, so any % or _ it contains act as wildcards.
     */
    @Query("SELECT * FROM media_table WHERE mpcode LIKE :no")
    fun getMedia(no: String): Single<List<MediaEntity>>

    /**
     * Deletes only rows whose type is 'download' among the listed mpcodes; other types with the
     * same code stay.
     */
    @Query("DELETE FROM media_table where mpcode in (:values) and type = 'download'")
    fun deleteDownload(values: List<String>):Single<Int>
}
