package com.mivania.meldavex.data.dto

import com.squareup.moshi.JsonClass

/** The e-mail that nominates a meldavex hero. */
@JsonClass(generateAdapter = true)
data class MeldavexMelraBexRequestDTO(
    val fromAddress: String,
    val subject: String,
    val emailBody: String
)
