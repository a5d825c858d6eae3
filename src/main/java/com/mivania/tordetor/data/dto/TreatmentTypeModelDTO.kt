/*
 * JSON shape of a treatment type, with @Json pinning each key, so isFrequentlyClaimed maps to
 * frequentlyClaimed. name and treatmentId are non-nullable and therefore required. transform
 * passes all four fields to the model by position.
 */
package com.mivania.tordetor.data.dto

import androidx.annotation.Keep
import app.claims.TreatmentTypeModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transform.Transformer

@Keep
@JsonClass(generateAdapter = true)
data class TreatmentTypeModelDTO(
    @Json(name = "isFrequentlyClaimed") val frequentlyClaimed: Boolean?,
    @Json(name = "name") val name: String,
    @Json(name = "onlyGroupsAllowed") val onlyGroupsAllowed: List<String>?,
    @Json(name = "treatmentId") val treatmentId: Int
) : Transformer<TreatmentTypeModel> {

    override fun transform(): TreatmentTypeModel = TreatmentTypeModel(
        frequentlyClaimed,
        name,
        onlyGroupsAllowed,
        treatmentId
    )
}
