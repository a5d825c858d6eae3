/*
 * Holds an earned reward as read from JSON. dateRedeemed is the only nullable field, and the dates
 * and status are typed as LocalDate and RedemptionStatus.
 */
package com.mivania.meldavex.data.dto

import com.squareup.moshi.JsonClass
import org.joda.time.LocalDate
import app.rewards.RedemptionStatus

@JsonClass(generateAdapter = true)
data class EarnedRewardDTO(
        val rewardId: Int,
        val rewardDesc: String,
        val rewardDescLong: String,
        val imageUrl: String,
        val dateReached: LocalDate,
        val dateRedeemed: LocalDate?,
        val runAvailable: Int,
        val rewardStatus: RedemptionStatus
)
