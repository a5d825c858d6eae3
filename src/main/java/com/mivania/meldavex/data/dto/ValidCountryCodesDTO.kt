package com.mivania.meldavex.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param codes       collection of validated country codes
 * @param count       count of country codes available in codes list
 */
@JsonClass(generateAdapter = true)
data class ValidCountryCodesDTO(
    @Json(name = "results")
    val codes: List<String>,
    val count: Int
)
