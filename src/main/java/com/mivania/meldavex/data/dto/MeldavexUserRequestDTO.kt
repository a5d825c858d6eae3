/*
 * Describes the JSON shape of a user record, with @Json mapping keys such as athleteId and
 * totalDistanceRun onto property names, and converts it into a MeldavexUserModel through
 * transform().
 */
package com.mivania.meldavex.data.dto

import app.meldavex.model.MeldavexUserModel
import app.transform.Transformer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.LocalDate

@JsonClass(generateAdapter = true)
data class MeldavexUserRequestDTO(
    @Json(name = "athleteId") val id: String,
    val profileId: String,
    @Json(name = "meldavexCode") val meldavexId: String,
    val creationDate: LocalDate? = null,
    val runsCompleted: Int,
    @Json(name = "totalDistanceRun") val totalDistanceRunned: Int,
    @Json(name = "totalAvgPace") val totalAveragePace: Int,
    val runsToNextReward: Int,
    val nextReward: RewardDTO? = null,
    val availableReward: EarnedRewardDTO? = null,
    @Json(name = "totalBalance") val rewardBalance: Int?,
    @Json(name = "rewardExpirationDate") val expiryDate: LocalDate? = null
) : Transformer<MeldavexUserModel> {
    /**
     * Passes values by position, turning creationDate into a DateTime at the start of that day and
     * replacing a missing rewardBalance with 0. nextReward and availableReward are not carried
     * into the model.
     */
    override fun transform(): MeldavexUserModel = MeldavexUserModel(
        id,
        profileId,
        meldavexId,
        creationDate?.toDateTimeAtStartOfDay(),
        runsCompleted,
        totalDistanceRunned,
        totalAveragePace,
        runsToNextReward,
        rewardBalance ?: 0,
        expiryDate
    )
}
