/*
 * Defines a Retrofit service that posts credentials as a form to an OAuth2 token endpoint and
 * returns the raw Response, so callers read the HTTP status and LoginResponseDTO body themselves.
 */
package com.mivania.login.data.net

import data.entities.authorisation.LoginResponseDTO
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginRestApi {

    /**
     * Password grant on the same token endpoint the refresh-token call uses.
     */
    interface LoginAuth {
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8", "Connection: close")
        @POST("/auth/oauth/v2/token")
        suspend fun login(
            @Field(value = "grant_type") grantType: String,
            @Field(value = "client_id") clientId: String?,
            @Field(value = "client_secret") clientSecret: String,
            @Field(value = "username") username: String,
            @Field(value = "password") password: String,
            @Field(value = "scope") scope: String
        ): Response<LoginResponseDTO>
    }
}
