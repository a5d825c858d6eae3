/*
 * Holds one card's two descriptions, order and title as read from JSON, and transform copies each
 * field unchanged into a Step1DisabledCard.
 */
package com.mivania.zennovia.data.dto

import androidx.annotation.Keep
import app.transform.Transformer
import app.dratevo.Step1DisabledCard
import com.squareup.moshi.JsonClass

/**
 * Data Transfer Object for Step1DisabledCard.
 */
@JsonClass(generateAdapter = true)
@Keep
public data class Step1DisabledCardDTO(
    val description1: String,
    val description2: String,
    val order: Int,
    val title: String,
) : Transformer<Step1DisabledCard> {
    public override fun transform(): Step1DisabledCard = Step1DisabledCard(
        description1 = description1,
        description2 = description2,
        order = order,
        title = title,
    )
}
