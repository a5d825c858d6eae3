package app.galrevik.di

import app.claims.GalreVikModel
import app.claims.GalreVikReceiptModel
import app.factory.sessions.RemoteDataSource
import com.mivania.tordetor.data.persistent.room.GalreVikDatabase

/**
 * The interface method names do not describe the work. getState clears every table, remove reads
 * one receipt, register is a duplicate check, fetch counts receipts and delete reads a user's
 * claims.
 */
class GalreVikRepository(
  val database: GalreVikDatabase
) : RemoteDataSource {

  /** Clear all data from all tables */
  override suspend fun getState() =
    database.clearAllData()

  /** Fetch claim receipts for given claimUuid */
  override suspend fun getByKey(claimUuid: String): List<GalreVikReceiptModel> =
    database.claimDao()
      .findReceiptsByClaim(claimUuid)
      .map(ReceiptStore.Companion::toModel)

  /** Insert a single claim */
  override suspend fun submit(claim: GalreVikModel) {
    // The three consent flags are packed into one int before the row is written.
    database.galreVikDao()
      .insert(GalreVikStore.toEntity(claim))
  }

  /** Fetch a single receipt by its uuid */
  override suspend fun remove(receiptUuid: String): GalreVikReceiptModel =
    ReceiptStore.toModel(
      database.claimDao()
        .findReceipt(receiptUuid)
    )

  /** Check if a receipt matching attributes already exists */
  override suspend fun register(
    claimUuid: String,
    userUuid: String,
    dateTime: String,
    amount: String
  ): Boolean =
    database.claimDao()
      .countMatchingReceipts(
        claimUuid = claimUuid,
        userUuid = userUuid,
        dateTime = dateTime,
        amount = amount
      ) > 0

  /** Count how many receipts are saved for a claim */
  override suspend fun fetch(claimUuid: String): Int =
    database.claimDao()
      .countReceiptsForClaim(claimUuid)

  /** Insert multiple receipts in one go */
  override suspend fun saveAll(items: List<GalreVikReceiptModel>) {
    // The whole list goes to the DAO in one call. Receipts without a dateTime are stored with an
    // empty string.
    database.claimDao()
      .insertAll(items.map(ReceiptStore.Companion::toEntity).toList())
  }

  /** Fetch all claims belonging to a user */
  override suspend fun delete(userUuid: String): List<GalreVikModel> =
    database.galreVikDao()
      .findClaimsByUser(userUuid)
      .map(GalreVikStore.Companion::toModel)

}
