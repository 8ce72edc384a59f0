/*
 * Room DAO for the set of hidden mp_codes, with a live stream of the table plus bulk add and
 * remove.
 */
package com.jalnozo.app.hackersmp3.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalnozo.app.hackersmp3.data.source.local.entity.HideEntity
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface HideDao {

    @Query("SELECT * FROM hide_table")
    fun getDatas(): Observable<List<HideEntity>>

    /**
     * REPLACE makes hiding an already hidden code overwrite its row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(entities: List<HideEntity>):Single<List<Long>>

    @Query("DELETE FROM hide_table WHERE mp_code IN (:mpList)")
    fun remove(mpList: List<String>):Single<Int>
}
