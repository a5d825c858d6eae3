/*
 * Retrofit endpoints for fetching the token public key and refreshing an OAuth token.
 */
package data.net

import data.entities.authorisation.LoginResponseDTO
import data.entities.authorisation.PublicKeyResponseDTO
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthorisationApi {
    @GET("/api/v1/token_key")
    suspend fun publicKey(): Response<PublicKeyResponseDTO>

    /**
     * Sends the five fields as a URL-encoded form body and asks the server to close the connection
     * afterwards; the raw Response lets callers check the status before reading the body.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8", "Connection: close")
    @POST("/auth/oauth/v2/token")
    suspend fun refreshToken(
        @Field(value = "grant_type") grantType: String,
        @Field(value = "client_id") clientId: String,
        @Field(value = "client_secret") clientSecret: String,
        @Field(value = "refresh_token") refreshToken: String,
        @Field(value = "scope") scope: String
    ): Response<LoginResponseDTO>
}
