/*
 * Holds one reward read from JSON, and its JsonClass annotation makes Moshi load
 * RewardDTOJsonAdapter.
 */
package com.mivania.meldavex.data.dto

import com.squareup.moshi.JsonClass
import org.joda.time.LocalDate

@JsonClass(generateAdapter = true)
data class RewardDTO(
    val rewardId: Int,
    val rewardDesc: String,
    val rewardDescLong: String,
    val imageUrl: String,
    val runs: List<Int>,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
)
