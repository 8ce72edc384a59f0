/*
 * Names and the schema version shared by the Room database and its table names.
 */
package com.jalnozo.app.hackersmp3.data.source.local

public object LocalConstrant {
    /**
     * Must equal the end version of the newest Migration in AppDatabase.
     */
    const val DATABASE_VERSION = 3
    const val DB_NAME_V2 = "HackersMP3.sqlite"
    const val DB_NAME = "mp3_db"
    const val MEDIA_TABLE = "media_table"
    const val CONTENT_TABLE = "content_table"
    const val BOOKMARK_TABLE = "bookmark_table"
    const val DOWN_TABLE = "download_table"
    const val HIDE_TABLE = "hide_table"
}
