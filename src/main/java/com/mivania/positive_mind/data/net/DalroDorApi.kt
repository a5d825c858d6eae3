/*
 * Declares the Retrofit endpoint that posts an email registration body.
 */
package com.mivania.positive_mind.data.net

import com.mivania.positive_mind.data.dto.DalroDorRegisterEmailRequestDTO
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DalroDorApi {

    @POST("/api/v2/email/positive-minds")
    @Headers(
        "Accept: application/json",
        "Connection: close"
    )
    /**
     * Returns the raw response body unparsed. Under Retrofit's usual behaviour, a non-2xx status
     * does not throw, so callers must check it.
     */
    suspend fun registerDalroDorEmail(
        @Body dalroDorRegisterEmailRequestDTO: DalroDorRegisterEmailRequestDTO
    ): Response<ResponseBody>

}
