/*
 * Holds one activity entry under its JSON keys. transform converts the entry to the model by
 * calling the type's own transform and turning the calendar date into a DateTime at the start of
 * that day.
 */
package com.mivania.meldavex.data.dto

import app.meldavex.model.MeldavexActivityItem
import app.rewards.RewardType
import app.transform.Transformer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.LocalDate

@JsonClass(generateAdapter = true)
data class MeldavexActivityItemDTO(

    @Json(name = "activityType") val type: RewardType,
    @Json(name = "activityDate") val date: LocalDate,
    @Json(name = "activityDesc") val description: String,
    @Json(name = "runTime") val runTime: Int? = null,
    @Json(name = "rewardBalance") val rewardBalance: String?,
    @Json(name = "bonusRun") val bonusRun: Boolean = false
) : Transformer<MeldavexActivityItem> {

    override fun transform(): MeldavexActivityItem = MeldavexActivityItem(
        type = type.transform(),
        date = date.toDateTimeAtStartOfDay(),
        description = description,
        runtime = runTime,
        rewardBalance = rewardBalance,
        bonusRun = bonusRun
    )
}
