/*
 * Request body of six strings for submitting a customer callback, serialized by Moshi's generated
 * adapter.
 */
package com.mivania.usermgmt.data.onetimepassword

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitCustomerCallbackRequestDTO(
    val policyNumber: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val campaignName: String,
    val type: String
)
