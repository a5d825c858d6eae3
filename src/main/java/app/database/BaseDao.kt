package app.database

import androidx.room.Insert

/**
 * Inserts shared by the claim-history Room DAOs (GalreVikStore, ReceiptStore). Their checked-in
 * *DaoImpl classes write the rows through their insertion adapters; the returned ids are the new
 * row ids.
 */
@JvmSuppressWildcards
interface BaseDao<T> {
    @Insert
    fun insert(entity: T): Long

    @Insert
    fun insertAll(entities: List<T>): List<Long>
}
