/*
 * Room entity for the claim_receipt table. Each row holds one receipt, keyed by receipt_uuid, and
 * associated_claim_uuid is the column ReceiptStore filters on to list and count a claim's
 * receipts.
 */
package app.galrevik.di

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column is a non-null String, so dates and amounts are compared and sorted as text.
 */
@Entity(tableName = "claim_receipt")
data class ReceiptEntity(
  @PrimaryKey
  @ColumnInfo(name = "receipt_uuid")
  val receiptUuid: String,

  @ColumnInfo(name = "associated_claim_uuid")
  val associatedClaimUuid: String,

  @ColumnInfo(name = "user_uuid")
  val userUuid: String,

  @ColumnInfo(name = "date_time")
  val dateTime: String,

  @ColumnInfo(name = "amount")
  val amount: String,

  @ColumnInfo(name = "other_insurer_amount")
  val otherInsurerAmount: String,

  @ColumnInfo(name = "treatment_type_code")
  val treatmentTypeCode: String,

  @ColumnInfo(name = "treatment_type_text")
  val treatmentTypeText: String,

  @ColumnInfo(name = "thumbnail_image_base64")
  val thumbnailImageBase64: String,

  @ColumnInfo(name = "partner_id")
  val partnerId: String,

  @ColumnInfo(name = "patient_name")
  val patientName: String,
)
