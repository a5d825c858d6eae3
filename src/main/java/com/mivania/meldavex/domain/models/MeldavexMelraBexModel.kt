/*
 * Groups the nominee, nominator and award-reason form fields into one Serializable value.
 */
package com.mivania.meldavex.domain.models

import java.io.Serializable

/**
 * Nominee details and reasonDeserveAward must be given; every other field defaults to an empty
 * string.
 */
data class MeldavexMelraBexModel(
    val fromAddress: String = "",
    val subject: String = "",
    val nomineeFirstName: String,
    val nomineeLastName: String,
    val nomineeLocalMeldaVex: String,
    val nomineeCountry: String,
    val nomineeContactNumber: String,
    val yourFirstName: String = "",
    val yourLastName: String = "",
    val yourContactNumber: String = "",
    val showOnSocialMedia: String = "",
    val yourMeldavexBarcode: String = "",
    val reasonDeserveAward: String,
) : Serializable
