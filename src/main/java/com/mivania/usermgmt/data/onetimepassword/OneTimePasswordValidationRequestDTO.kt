/*
 * Request body pairing a partner id with a PIN, serialized through Moshi.
 */
package com.mivania.usermgmt.data.onetimepassword

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneTimePasswordValidationRequestDTO(
    val partnerId: String,
    val pin: String
)
