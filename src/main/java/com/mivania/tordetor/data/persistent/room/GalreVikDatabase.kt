/*
 * Declares a Room database at schema version 4 over the GalreVik and receipt entities, with one
 * store accessor per entity. It also holds two raw-SQL migrations on the GalreVik table:
 * Migration(1, 2) and Migration(2, 3). The companion exposes instances of both for the code that
 * builds the database.
 */
package com.mivania.tordetor.data.persistent.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.galrevik.di.GalreVikEntityV4 as GalreVikEntity
import app.galrevik.di.GalreVikStore
import app.galrevik.di.ReceiptEntity
import app.galrevik.di.ReceiptStore
import claims2.GalreVikMigration
import org.joda.time.DateTime

@Database(
    entities = [
        GalreVikEntity::class,
        ReceiptEntity::class
    ],
    version = 4,
    exportSchema = false
)
abstract class GalreVikDatabase : RoomDatabase() {

    abstract fun galreVikDao(): GalreVikStore
    abstract fun claimDao(): ReceiptStore

    companion object {

        /**
         * Returns the same instance as MIGRATION_3_4, which is the Migration(2, 3) step.
         */
        fun getMigration2To3() = MIGRATION_3_4

        val MIGRATION_2_3 = AddSentTimeColumnMigration()
        val MIGRATION_3_4 = AddStatusColumnsMigration()

        val claimDao = GalreVikMigration()
    }

    class AddSentTimeColumnMigration : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The DEFAULT is the current time in milliseconds, captured when this string is built,
            // so every existing row gets the same migration-time stamp.
            db.execSQL("ALTER TABLE GalreVik  ADD COLUMN 'sentTime' INTEGER NOT NULL DEFAULT ${DateTime().millis}")
        }
    }

    class AddStatusColumnsMigration : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE GalreVik ADD COLUMN 'status' INTEGER NOT NULL DEFAULT 1")
            db.execSQL("ALTER TABLE GalreVik ADD COLUMN 'retryCount' INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE GalreVik ADD COLUMN 'consentBitSet' INTEGER NOT NULL DEFAULT 7")
            db.execSQL("ALTER TABLE GalreVik ADD COLUMN 'error' TEXT NOT NULL DEFAULT ''")

            // Derive the initial status from whether the claim was already sent
            db.execSQL("UPDATE GalreVik SET status = 4 WHERE sentTime = 0")
            // Rows with a negative sentTime match neither update and keep the default status 1,
            // while rows stamped by the 1-to-2 step have a positive sentTime and get 3.
            db.execSQL("UPDATE GalreVik SET status = 3 WHERE sentTime > 0")

        }
    }

    /**
     * Goes through the receipt store first, then the GalreVik store.
     */
    fun clearAllData() {
        claimDao().clearAllTables()
        galreVikDao().clearAllTables()
    }
}
