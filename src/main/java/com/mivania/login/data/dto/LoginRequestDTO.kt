/*
 * Login request body for Moshi. grant_type, client_id, client_secret and scope are required;
 * username and password may be null.
 */
package com.mivania.login.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequestDTO(
    @Json(name = "grant_type") val grantType: String,
    @Json(name = "client_id") val clientId: String,
    @Json(name = "client_secret") val clientSecret: String,
    val username: String?,
    val password: String?,
    val scope: String
)
