/*
 * Holds one country as read from JSON, with phone_code mapped to phoneCode.
 */
package com.mivania.meldavex.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryDTO(
    val name: String,
    val code: String,
    @Json(name = "phone_code")
    val phoneCode: String
)
