/*
 * Builds by hand, with raw SQLite, a database file shaped as schema version 1, then opens it
 * through AppDatabase so Room has to upgrade it to version 3. Each old table is read back through
 * its DAO to show its row survived, the table that version 1 lacked takes a write, and the file's
 * version is checked last. Queries are subscribed on the Rx io scheduler and awaited, since Room
 * refuses queries on the main thread that Robolectric runs the test on.
 */
package com.jalnozo.app.hackersmp3.data.source.local

import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import com.jalnozo.app.hackersmp3.data.source.local.entity.HideEntity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 5: a database the app made at version 1 opens through AppDatabase.getInstance at version 3 with its rows. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseMigrationTest {

    @Test
    fun versionOneDatabaseOpensAtVersionThreeWithItsRows() {
        val context = RuntimeEnvironment.getApplication()
        AppDatabase.deleteInstance()
        // The file is deleted so openOrCreateDatabase below starts from an empty file rather than
        // one left by another test.
        context.deleteDatabase(LocalConstrant.DB_NAME)
        // Version 1: the tables of version 3 without hide_table (MIGRATION_1_2) and media_table.duration (MIGRATION_2_3)
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(LocalConstrant.DB_NAME).apply { parentFile!!.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE `media_table` (`no` TEXT NOT NULL, `mpcode` TEXT NOT NULL, `mpseq` TEXT NOT NULL, `mpfolder` TEXT NOT NULL, `mpfile` TEXT NOT NULL, `pageinfo` TEXT NOT NULL, `streaming_url` TEXT NOT NULL, `category` TEXT NOT NULL, `mp3_name` TEXT NOT NULL, `book_name` TEXT NOT NULL, `book_link` TEXT NOT NULL, `filename` TEXT NOT NULL, `ver` TEXT NOT NULL, `mobile_file_url` TEXT NOT NULL, `mobile_bimg` TEXT NOT NULL, `mobile_simg` TEXT NOT NULL, `filesize` INTEGER NOT NULL, `time` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`no`))")
            db.execSQL("CREATE TABLE `content_table` (`mptype` TEXT NOT NULL, `category` TEXT NOT NULL, `category_code` TEXT NOT NULL, `no` TEXT NOT NULL, `mp3_code` TEXT NOT NULL, `mp3_name` TEXT NOT NULL, `prime_cost` INTEGER NOT NULL, `real_price` INTEGER NOT NULL, `book_name` TEXT NOT NULL, `book_link` TEXT NOT NULL, `sample_link` TEXT NOT NULL, `list_link` TEXT NOT NULL, `movie_link` TEXT NOT NULL, `svr_name` TEXT NOT NULL, `down_url` TEXT NOT NULL, `filename` TEXT NOT NULL, `hash_code` TEXT NOT NULL, `ver` TEXT NOT NULL, `mobile_file_url` TEXT NOT NULL, `mobile_bimg` TEXT NOT NULL, `mobile_simg` TEXT NOT NULL, `filesize` INTEGER NOT NULL, `dot` INTEGER NOT NULL, PRIMARY KEY(`mp3_code`))")
            db.execSQL("CREATE TABLE `bookmark_table` (`mp_code` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`mp_code`))")
            db.execSQL("CREATE TABLE `download_table` (`no` TEXT NOT NULL, `mpurl` TEXT NOT NULL, `mpseq` TEXT NOT NULL, `mpfolder` TEXT NOT NULL, `mpfile` TEXT NOT NULL, `pageinfo` TEXT NOT NULL, `streaming_url` TEXT NOT NULL, PRIMARY KEY(`no`))")
            // Room keeps its schema identity hash in room_master_table, in the row with id 42, so
            // the file looks like one Room created.
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT INTO room_master_table VALUES(42, 'version-1-hash')")
            // Eighteen of media_table's nineteen values; the last one, type, is appended in the
            // INSERT below.
            val media = "'media-1', '10001', '1', 'LC/Part1', '01.mp3', '', 'https://s/1.mp3', 'toeic', 'LC', 'book', '', '10001.zip', '1', 'https://d/10001.zip', '', '', 5000, '2020/01/02 13:04:05'"
            db.execSQL("INSERT INTO media_table VALUES($media, 'download')")
            // The last value, 1 in the INTEGER dot column, is read back below as the Boolean true.
            db.execSQL("INSERT INTO content_table VALUES('champstudy', 'toeic', 'c1', '1', '10001', 'LC', 100, 90, 'book', '', '', '', '', 'd', 'https://d/10001.zip', '10001.zip', 'h', '1', 'https://d/10001.zip', '', '', 5000, 1)")
            db.execSQL("INSERT INTO bookmark_table VALUES('10001', 'download')")
            db.execSQL("INSERT INTO download_table VALUES('media-1', '10001', '1', 'LC/Part1', '01.mp3', '', 'https://s/1.mp3')")
            // Sets SQLite's user_version, which Room reads as the file's schema version; use
            // closes this handle before Room opens the file.
            db.version = 1
        }

        val database = AppDatabase.getInstance(context)
        // single() fails unless the table holds exactly one row, so a lost or duplicated row fails
        // the test too.
        val media = database.mediaDao().getAllMedia().subscribeOn(Schedulers.io()).blockingGet().single()
        assertEquals(listOf("media-1", "01.mp3", "download", "2020/01/02 13:04:05"), listOf(media.no, media.mpFile, media.type, media.time))
        // The row was written before the column existed, so the 0 is what the upgrade leaves in
        // it.
        assertEquals(0L, media.duration) // the column version 3 added
        val content = database.contentDao().getContents().subscribeOn(Schedulers.io()).blockingFirst().single()
        assertEquals(listOf("10001", "LC", "true"), listOf(content.mp3Code, content.mp3Name, "${content.dot}"))
        assertEquals("download", database.bookmarkDao().getBookmarks().subscribeOn(Schedulers.io()).blockingFirst().single().contentType)
        // The one download_table row carries 10001 in its mpurl column.
        assertEquals("LC/Part1", database.downloadDao().getDownload("10001").subscribeOn(Schedulers.io()).blockingGet().single().mpFolder)
        // hide_table, which version 1 lacked, takes rows
        database.hideDao().add(listOf(HideEntity("10002"))).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("10002", database.hideDao().getDatas().subscribeOn(Schedulers.io()).blockingFirst().single().mpCode)
        // Read from the open helper's database, this is SQLite's user_version after Room's upgrade
        // from the 1 set above.
        assertEquals(3, database.openHelper.readableDatabase.version)
        database.close()
        AppDatabase.deleteInstance()
    }
}
