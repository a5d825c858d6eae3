package com.mivania.meldavex.data.net

import com.mivania.meldavex.data.dto.ClaimedVoucherResponseDTO
import com.mivania.meldavex.data.dto.MeldavexActivityFeedResponseDTO
import com.mivania.meldavex.data.dto.MeldavexMelraBexRequestDTO
import com.mivania.meldavex.data.dto.MeldavexPartnersResponseDTO
import com.mivania.meldavex.data.dto.MeldavexUserRequestDTO
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for the Meldavex API
 */
interface MeldaVexApiV3 {

    /**
     * Retrieve the profile for a given user
     *
     * @param token The Authorization Bearer token for the user
     * @param personId The users personId
     */
    @Headers("Accept: application/json", "Connection: close")
    @GET("/api/v1/persons/{personId}/meldavex")
    suspend fun meldavexUser(
        @Header("Authorization") token: String,
        @Path("personId") personId: String
    ): Response<MeldavexUserRequestDTO>

    /**
     * Save the meldavexCode for a user
     *
     * @param token The Authorization Bearer token for the user
     * @param personId The users personId
     * @param meldavexCode Code of the meldavex the member wants to use
     */
    @Headers("Accept: application/json")
    @POST("/api/v1/persons/{personId}/meldavex")
    suspend fun addMeldavexId(
        @Header("Authorization") token: String,
        @Path("personId") personId: String,
        @Query("meldavexCode") meldavexCode: String
    ): Response<ResponseBody>

    /**
     * Get the activities for a given user
     *
     * @param token The Authorization Bearer token for the user
     * @param personId The users personId
     * @param activityType Activity type to get history
     */
    @Headers("Accept: application/json", "Connection: close")
    @GET("/api/v1/persons/{personId}/meldavex/activity")
    suspend fun getActivityFeed(
        @Header("Authorization") token: String,
        @Path("personId") personId: String,
        @Query("type") activityType: String?
    ): Response<MeldavexActivityFeedResponseDTO>

    /**
     * Nominate a Meldavex Hero
     *
     * @param token The Authorization Bearer token for the user
     * @param meldavexMelraBexRequestDTO Meldavex nominate hero DTO
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/email/meldavex")
    suspend fun nominateMeldavexHero(
        @Header("Authorization") token: String,
        @Body meldavexMelraBexRequestDTO: MeldavexMelraBexRequestDTO
    ): Response<ResponseBody>

    /**
     * Get list of categories for partner locations
     *
     * @param token The Authorization Bearer token for the user
     */
    @Headers("Accept: application/json")
    @GET("/api/v1/parkrun/digitalRewards/categories")
    suspend fun getCategories(
        @Header("Authorization") token: String
    ): Response<MeldavexPartnersResponseDTO>

    /**
     * Save the reward status
     *
     * @param token The Authorization Bearer token for the user
     * @param personId The users personId
     */
    @Headers("Accept: application/json")
    @POST("/api/v1/persons/{personId}/meldavex/vouchers")
    suspend fun saveRewardStatus(
        @Header("Authorization") token: String,
        @Path("personId") personId: String
    ): Response<ResponseBody>

    /**
     * Claim a users voucher
     *
     * @param token The Authorization Bearer token for the user
     * @param personId The users personId
     * @param voucherId The vouchers id
     */
    @Headers("Accept: application/json")
    @POST("/api/v1/persons/{personId}/meldavex/vouchers/{voucherId}")
    suspend fun claimVoucher(
        @Header("Authorization") token: String,
        @Path("personId") personId: String,
        @Path("voucherId") voucherId: Int
    ): Response<ClaimedVoucherResponseDTO>

}
