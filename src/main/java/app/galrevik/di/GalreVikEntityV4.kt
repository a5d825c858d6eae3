package app.galrevik.di

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per claim, keyed by claim_uuid. consent_bitset packs three consent flags in the layout
 * set by GalreVikStore.toConsentBits.
 */
@Entity(tableName = "claim_history")
data class GalreVikEntityV4(
  @PrimaryKey // required
  @ColumnInfo(name = "claim_uuid")
  val claimUuid: String,

  @ColumnInfo(name = "user_uuid")
  val userUuid: String,

  @ColumnInfo(name = "summary")
  val summary: String,

  @ColumnInfo(name = "claim_total")
  val claimTotal: String,

  @ColumnInfo(name = "policy_holder_partner_id")
  val policyHolderPartnerId: String,

  @ColumnInfo(name = "policy_number")
  val policyNumber: String,

  @ColumnInfo(name = "email")
  val email: String,

  @ColumnInfo(name = "bank_account")
  val bankAccount: String,

  @ColumnInfo(name = "sent_time")
  val sentTime: Long,

  @ColumnInfo(name = "consent_bitset")
  val consentBitSet: Int, // 3 flags
)
