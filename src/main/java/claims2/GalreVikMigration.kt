/*
 * Moves claims into a rebuilt table within one Room migration. migrate runs its steps in a fixed
 * order: rows with certain statuses are deleted, an empty new_GalreVik is created, the remaining
 * rows are read into memory, converted and inserted, the old table is dropped, and the new one
 * takes its name and gains an index. Rows that cannot be read or dated are left out instead of
 * failing the migration.
 */
package claims2

import androidx.core.database.getIntOrNull
import androidx.core.database.getStringOrNull
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.galrevik.di.GalreVikEntityV4 as GalreVikEntity
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Runs on upgrade from schema version 3 to 4. It rebuilds GalreVik, replacing the dateTime
 * text with sentTime epoch millis and leaving status out.
 */
class GalreVikMigration: Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Runs first, while the old table still has its status column, so the deleted rows are
        // never read or copied.
        deleteInvalidClaims(database)
        createNewClaimTable(database)
        // The whole old table is held in memory between the read and the insert, which happens
        // after the create and before the drop.
        insertClaims(database, readOldClaims(database))
        // The drop must come before the rename, because the name GalreVik is still taken until
        // then.
        dropOldClaimTable(database)
        renameTableAndCreateIndex(database)
    }

    /**
     * Returns one entity per row that converts, and an empty table yields an empty list because
     * moveToFirst returns false. Optional text columns become empty strings and a null
     * consentBitSet becomes 0, while the ids and numbers go through checkNotNull.
     */
    fun readOldClaims(database: SupportSQLiteDatabase): List<GalreVikEntity> {
        val data = mutableListOf<GalreVikEntity>()
        val cursor =  database.query("SELECT * FROM GalreVik")
        if (cursor.moveToFirst()) {
            do {
                // Any exception for a row, such as a missing column or a null required field
                // tripping checkNotNull, is swallowed here, so only that row is skipped and the
                // loop moves on.
                runCatching {
                    val claimUuid =
                        cursor.getString(cursor.getColumnIndexOrThrow("claim_uuid"))
                    val userUuid =
                        cursor.getString(cursor.getColumnIndexOrThrow("claim_user_uuid"))
                    val dateTime =
                        cursor.getString(cursor.getColumnIndexOrThrow("dateTime"))
                    val summary =
                        cursor.getStringOrNull(cursor.getColumnIndexOrThrow("summary")) ?: ""
                    val claimTotal =
                        cursor.getStringOrNull(cursor.getColumnIndexOrThrow("claimTotal")) ?: ""
                    val policyHolderPartnerId =
                        cursor.getString(cursor.getColumnIndexOrThrow("policyHolderPartnerId"))
                    val policyNumber =
                        cursor.getString(cursor.getColumnIndexOrThrow("policyNumber"))
                    val email =
                        cursor.getStringOrNull(cursor.getColumnIndexOrThrow("email")) ?: ""
                    val bankAccount =
                        cursor.getStringOrNull(cursor.getColumnIndexOrThrow("bankAccount")) ?: ""
                    val consentBitSet =
                        cursor.getIntOrNull(cursor.getColumnIndexOrThrow("consentBitSet")) ?: 0

                    // ISO dates first, then the older "dd MMMM YYYY" format; rows with neither are skipped
                    val parsedDate =
                        runCatching { DateTime.parse(dateTime) }.recover {
                            // Tried only when ISO parsing throws: 2021-03-05T10:00:00Z parses on
                            // the first attempt, while 05 March 2021 reaches this pattern, which
                            // matches month names in the default locale.
                            val formatter = DateTimeFormat.forPattern("dd MMMM YYYY")
                            runCatching { DateTime.parse(dateTime, formatter) }.getOrNull()
                        }.getOrNull()?.millis

                    parsedDate?.let {
                        data += GalreVikEntity(
                            claimUuid = checkNotNull(claimUuid),
                            userUuid = checkNotNull(userUuid),
                            summary = summary,
                            claimTotal = claimTotal,
                            policyHolderPartnerId = checkNotNull(policyHolderPartnerId),
                            policyNumber = checkNotNull(policyNumber),
                            email = email,
                            bankAccount = bankAccount,
                            sentTime = parsedDate,
                            consentBitSet = consentBitSet,
                        )
                    }
                }
            } while (cursor.moveToNext())
        }
        cursor.close()
        return data
    }

    /**
     * Inserts every row through one compiled statement, rebinding its ten parameters for each
     * claim. setTransactionSuccessful is reached only when all inserts succeed, so a failure such
     * as a duplicate claim_uuid hitting the primary key ends the transaction uncommitted and the
     * exception propagates.
     */
    fun insertClaims(database: SupportSQLiteDatabase, list: List<GalreVikEntity>) {
        val insertSQL = """
            INSERT INTO new_GalreVik (
                claim_uuid,
                claim_user_uuid,
                summary,
                claimTotal,
                policyHolderPartnerId,
                policyNumber,
                email,
                bankAccount,
                sentTime,
                consentBitSet
            ) 
            VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimIndent()

        val statement = database.compileStatement(insertSQL)

        database.beginTransaction()
        try {
            list.forEach { claim ->
                statement.bindString(1, claim.claimUuid)
                statement.bindString(2, claim.userUuid)
                statement.bindString(3, claim.summary)
                statement.bindString(4, claim.claimTotal)
                statement.bindString(5, claim.policyHolderPartnerId)
                statement.bindString(6, claim.policyNumber)
                statement.bindString(7, claim.email)
                statement.bindString(8, claim.bankAccount)
                statement.bindLong(9, claim.sentTime)
                // The column is INTEGER, so the Int is widened to Long for binding.
                statement.bindLong(10, claim.consentBitSet.toLong())
                statement.executeInsert()
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            // Closed after the transaction ends, on success and on failure alike.
            statement.close()
        }
    }

    fun dropOldClaimTable(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE GalreVik")
    }

    fun createNewClaimTable(database: SupportSQLiteDatabase) {
        // Every column is NOT NULL, matching the converted entity; IF NOT EXISTS leaves an
        // existing new_GalreVik in place instead of replacing it.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `new_GalreVik` (\n" +
                "    `claim_uuid` TEXT NOT NULL, \n" +
                "    `claim_user_uuid` TEXT NOT NULL, \n" +
                "    `summary` TEXT NOT NULL, \n" +
                "    `claimTotal` TEXT NOT NULL,\n" +
                "    `policyHolderPartnerId` TEXT NOT NULL,\n" +
                "    `policyNumber` TEXT NOT NULL,\n" +
                "    `email` TEXT NOT NULL,\n" +
                "    `bankAccount` TEXT NOT NULL,\n" +
                "    `sentTime` INTEGER NOT NULL,\n" +
                "    `consentBitSet` INTEGER NOT NULL,\n" +
                "    PRIMARY KEY(`claim_uuid`)\n" +
                ")"
        )
    }

    fun deleteInvalidClaims(database: SupportSQLiteDatabase) {
        // Rows whose status is 1, 2 or 4 are removed; rows with other statuses survive, but their
        // status value is not carried over.
        database.execSQL("DELETE FROM GalreVik WHERE status IN (1,2,4)")
    }

    fun renameTableAndCreateIndex(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE new_GalreVik RENAME TO GalreVik")
        // Created after the rename, so the index is attached to the final table name.
        database.execSQL("CREATE INDEX IF NOT EXISTS `associated_claim_uuid` ON `GalreVik` (`claim_uuid`)")
    }

    companion object
}
