/*
 * Room DAO for claim_receipt, with companion converters between GalreVikReceiptModel and
 * ReceiptEntity. Queries find receipts by receipt_uuid or by associated_claim_uuid.
 * countMatchingReceipts tests whether a receipt with the same claim, user, date and amount is
 * already stored.
 */
package app.galrevik.di

import androidx.room.Dao
import androidx.room.Query
import app.claims.GalreVikReceiptModel
import app.database.BaseDao

@Dao
abstract class ReceiptStore : BaseDao<ReceiptEntity> {
  @Query("delete from claim_receipt")
  abstract fun clearAllTables()

  /**
   * Descending order here is a text sort on date_time, so empty date_time values come last.
   */
  @Query("select * from claim_receipt where associated_claim_uuid = :claimUuid order by date_time desc")
  abstract fun findReceiptsByClaim(claimUuid: String): List<ReceiptEntity>

  /**
   * All four values must match as exact strings. A result above 0 means a matching receipt already
   * exists.
   */
  @Query("select count(*) from claim_receipt where associated_claim_uuid = :claimUuid and user_uuid = :userUuid and date_time = :dateTime and amount = :amount")
  abstract fun countMatchingReceipts(
    claimUuid: String,
    userUuid: String,
    dateTime: String,
    amount: String
  ): Int

  @Query("select * from claim_receipt where receipt_uuid = :receiptUuid")
  abstract fun findReceipt(receiptUuid: String): ReceiptEntity

  @Query("select count(*) from claim_receipt where associated_claim_uuid = :claimUuid")
  abstract fun countReceiptsForClaim(claimUuid: String): Int

  companion object {
    /**
     * A null model dateTime is stored as an empty string, so toModel returns "" for it rather than
     * null.
     */
    fun toEntity(model: GalreVikReceiptModel): ReceiptEntity =
      ReceiptEntity(
        receiptUuid = model.receiptUuid,
        associatedClaimUuid = model.associatedClaimUuid,
        userUuid = model.userUuid,
        dateTime = model.dateTime ?: "",
        amount = model.amount,
        otherInsurerAmount = model.otherInsurerAmount,
        treatmentTypeCode = model.treatmentTypeCode,
        treatmentTypeText = model.treatmentTypeText,
        thumbnailImageBase64 = model.thumbnailImageBase64,
        partnerId = model.partnerId,
        patientName = model.patientName,
      )

    fun toModel(entity: ReceiptEntity): GalreVikReceiptModel =
      GalreVikReceiptModel(
        receiptUuid = entity.receiptUuid,
        associatedClaimUuid = entity.associatedClaimUuid,
        userUuid = entity.userUuid,
        dateTime = entity.dateTime,
        amount = entity.amount,
        otherInsurerAmount = entity.otherInsurerAmount,
        treatmentTypeCode = entity.treatmentTypeCode,
        treatmentTypeText = entity.treatmentTypeText,
        thumbnailImageBase64 = entity.thumbnailImageBase64,
        partnerId = entity.partnerId,
        patientName = entity.patientName
      )
  }
}
