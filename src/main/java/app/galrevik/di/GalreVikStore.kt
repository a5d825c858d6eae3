/*
 * Room DAO for the claim_history table, plus companion converters between GalreVikModel and
 * GalreVikEntityV4. The three consent booleans are stored as one Int. toEntity packs them through
 * toConsentBits and BitSet.toBitMask, and toModel unpacks them through Int.toBitSet. Both
 * directions must therefore keep the same bit order: bit 0 for advisory, bit 1 for survey and bit
 * 2 for direct marketing.
 */
package app.galrevik.di

import androidx.room.Dao
import androidx.room.Query
import app.claims.GalreVikModel
import app.database.BaseDao
import java.util.BitSet

@Dao
abstract class GalreVikStore : BaseDao<GalreVikEntityV4> {
  @Query("delete from claim_history")
  abstract fun clearAllTables()

  @Query("select * from claim_history where user_uuid = :userUuid")
  abstract fun findClaimsByUser(userUuid: String): List<GalreVikEntityV4>

  companion object {
    fun toEntity(
      model: GalreVikModel,
    ): GalreVikEntityV4 =
      GalreVikEntityV4(
        claimUuid = model.claimUuid,
        userUuid = model.userUuid,
        summary = model.claimSummary,
        claimTotal = model.claimTotal,
        policyHolderPartnerId = model.policyHolderPartnerId,
        policyNumber = model.policyNumber,
        email = model.email,
        bankAccount = model.bankAccount,
        sentTime = model.sentTime,
        consentBitSet = toConsentBits(
          advisoryConsented = model.advisoryConsented,
          surveyConsented = model.surveyConsented,
          directMarketingConsented = model.directMarketingConsented,
        )
      )

    fun toModel(
      entity: GalreVikEntityV4,
    ): GalreVikModel {
      // Unpacks the stored mask. With consentBitSet 5 (binary 101), bits 0 and 2 are set, so
      // advisory and direct marketing read true and survey reads false.
      val consentBits = entity.consentBitSet.toBitSet()
      return GalreVikModel(
        claimUuid = entity.claimUuid,
        userUuid = entity.userUuid,
        claimSummary = entity.summary,
        claimTotal = entity.claimTotal,
        policyHolderPartnerId = entity.policyHolderPartnerId,
        policyNumber = entity.policyNumber,
        email = entity.email,
        bankAccount = entity.bankAccount,
        sentTime = entity.sentTime,
        advisoryConsented = consentBits[0],
        surveyConsented = consentBits[1],
        directMarketingConsented = consentBits[2],
      )
    }

    fun toConsentBits(
      advisoryConsented: Boolean,
      surveyConsented: Boolean,
      directMarketingConsented: Boolean,
    ): Int {
      // The 3 is only a size hint. The packed value comes from toBitMask: for example, true,
      // false, true gives 1 or 4 = 5.
      val bits = BitSet(3)
      bits[0] = advisoryConsented
      bits[1] = surveyConsented
      bits[2] = directMarketingConsented
      return bits.toBitMask()
    }

    fun Int.toBitSet(): BitSet {
      val bits = BitSet()
      var index = 0
      var value = this
      // Reads the lowest bit on each pass and then shifts right. A zero or negative value never
      // enters the loop, so the set stays empty and every flag reads false.
      while (value > 0) {
        val isSet = value % 2 == 1
        bits.set(index, isSet)
        value = value shr 1
        index += 1
      }
      return bits
    }

    // Folds only up to length(), which is one past the highest set bit, so an empty set gives 0.
    fun BitSet.toBitMask(): Int = (0 until length()).fold(0) { acc, index ->
      if (get(index)) acc or (1 shl index) else acc
    }
  }
}
