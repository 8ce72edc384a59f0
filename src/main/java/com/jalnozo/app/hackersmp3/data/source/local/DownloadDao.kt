/*
 * Room DAO for download_table, keyed by the mpurl column, which it reads, replace-inserts, deletes
 * and counts as one-shot Singles.
 */
package com.jalnozo.app.hackersmp3.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalnozo.app.hackersmp3.data.source.local.entity.FolderEntity
import io.reactivex.Single

@Dao
interface DownloadDao {

    /**
     * Emits an empty list, not an error, when no row has this mpurl.
     */
    @Query("SELECT * FROM download_table WHERE mpurl = :mpCode")
    fun getDownload(mpCode:String): Single<List<FolderEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDownload(entity: List<FolderEntity>): Single<List<Long>>

    // 제거
    @Query("delete from download_table where mpurl in (:values)")
    fun deleteDownload(values: List<String>):Single<Int>

    /**
     * Counts the rows whose mpurl is in the list, for example 0 when none of the codes were saved.
     */
    @Query("select count(*) from download_table where mpurl in (:values)")
    fun getCount(values: List<String>):Single<Int>
}
