/*
 * Declares the Retrofit endpoints for one-time-password flows. Each call is a suspending POST that
 * takes the Authorization header value and a request body. It returns the raw
 * Response<ResponseBody>, so callers check the status and parse the body themselves.
 */
package com.mivania.usermgmt.data.net

import network.cache.Cache
import com.mivania.usermgmt.data.onetimepassword.OneTimePasswordValidationRequestDTO
import com.mivania.usermgmt.data.onetimepassword.SubmitCustomerCallbackRequestDTO
import com.mivania.usermgmt.data.onetimepassword.TriggerOneTimePasswordRequestDTO

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * UserMgmtRestApi requires an internet connection
 *
 */
interface UserMgmtRestApi {

    interface OneTimePassword {
        /**
         * Connection: close makes each call drop its connection instead of returning it to the
         * pool.
         */
        @POST("/api/v1/otp")
        @Headers(value = ["Content-Type: application/json; charset=utf-8", "Connection: close"])
        suspend fun triggerOneTimePassword(
            @Header("Authorization") authHeader: String,
            @Body triggerOneTimePasswordRequestDTO: TriggerOneTimePasswordRequestDTO
        ): Response<ResponseBody>

        /**
         * Only this call carries the Cache annotation. It sets Accept rather than Content-Type, so
         * the body's content type comes from the converter.
         */
        @Cache
        @POST("/api/v1/otp/validate")
        @Headers(value = ["Accept: application/json", "Connection: close"])
        suspend fun validateOneTimePassword(
            @Header("Authorization") authHeader: String,
            @Body oneTimePasswordValidationRequestDTO: OneTimePasswordValidationRequestDTO
        ): Response<ResponseBody>

        /**
         * Same shape as the trigger call, sending the callback request body as JSON.
         */
        @POST("/api/v1/registerCallback")
        @Headers(value = ["Content-Type: application/json; charset=utf-8", "Connection: close"])
        suspend fun submitCustomerCallback(
            @Header("Authorization") authHeader: String,
            @Body submitCustomerCallbackRequestDTO: SubmitCustomerCallbackRequestDTO
        ): Response<ResponseBody>

    }
}
