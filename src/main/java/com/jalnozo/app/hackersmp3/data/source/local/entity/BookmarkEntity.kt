/*
 * One bookmark row per mp_code, so a plain @Insert of the same code fails with a constraint error.
 */
package com.jalnozo.app.hackersmp3.data.source.local.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmark_table")
data class BookmarkEntity(

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "mp_code")
    val mpCode: String,

    @ColumnInfo(name = "type")
    val contentType: String

)
