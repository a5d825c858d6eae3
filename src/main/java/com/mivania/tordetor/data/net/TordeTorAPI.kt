/*
 * Retrofit interface that posts a claim submission to the service as JSON.
 */
package com.mivania.tordetor.data.net

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface TordeTorAPI {
    @POST("/api/v1/submissions")
    @Headers(
        "Content-Type: application/json; charset=utf-8",
        "Connection: close",
    )
    /**
     * Returns the raw Response, so HTTP error statuses don't throw and the caller must check them.
     * The full Authorization value is supplied on each call.
     */
    suspend fun submitClaim(
        @Header("Authorization") authHeader: String,
        @Body submitClaimRequestDTO: SubmitClaimRequestDTO,
    ): Response<Unit>
}
