/*
 * Request body holding only a partner id, serialized by Moshi's generated adapter.
 */
package com.mivania.usermgmt.data.onetimepassword

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TriggerOneTimePasswordRequestDTO(
    val partnerId: String
)
