/*
 * Defines the Room database that holds the media, content, bookmark, folder and hide tables, and
 * hands out one DAO per area of data. getInstance builds it lazily once per process, using
 * double-checked locking on the companion object, and later calls return the cached object.
 * Opening a file at an older schema version runs the migrations in order: MIGRATION_1_2 creates
 * the hide table, then MIGRATION_2_3 adds the media duration column.
 */
package com.jalnozo.app.hackersmp3.data.source.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalnozo.app.hackersmp3.data.source.local.entity.BookmarkEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.FolderEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.HideEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity

/**
 * The version comes from LocalConstrant, so raising it needs a matching Migration added below or
 * Room fails when it opens the file.
 */
@Database(entities = [MediaEntity::class, ContentEntity::class, BookmarkEntity::class, FolderEntity::class, HideEntity::class], version = LocalConstrant.DATABASE_VERSION, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun mediaDao(): MediaDao
    abstract fun contentDao(): ContentDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun downloadDao(): DownloadDao
    abstract fun hideDao(): HideDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The second null check inside the lock stops two threads that both passed the first check
         * from building two databases; applicationContext keeps no Activity alive.
         */
        fun getInstance(context: Context): AppDatabase {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                                context.applicationContext,
                                AppDatabase::class.java, LocalConstrant.DB_NAME)
                                .setJournalMode(JournalMode.TRUNCATE)
                                .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                                .build()
                    }
                }
            }
            return instance!!
        }

        /**
         * Only drops the cached reference; the next getInstance call builds a new database object.
         */
        fun deleteInstance() {
            instance = null
        }

        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The table shape must match what Room expects for HideEntity, or schema
                // validation fails after migrating.
                database.execSQL("CREATE TABLE IF NOT EXISTS `hide_table` (`mp_code` TEXT NOT NULL, PRIMARY KEY(`mp_code`))")
            }
        }

        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite needs a default when it adds a NOT NULL column, so existing rows get
                // duration 0.
                database.execSQL("ALTER TABLE media_table ADD COLUMN duration INTEGER not null default 0")
            }
        }
    }
}
