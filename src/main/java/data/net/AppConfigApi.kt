/*
 * Retrofit endpoints returning StripeKeyDTO config entries; the first fixes the key to STRIPE_KEY
 * and the second takes any key id.
 */
package data.net

import data.entities.appconfig.StripeKeyDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface AppConfigApi {
    @GET("/api/v1/config/STRIPE_KEY")
    suspend fun getStripeKey(): Response<StripeKeyDTO>

    @GET("/api/v1/config/{key_id}")
    suspend fun getAppConfigData(@Path("key_id") keyId: String): Response<StripeKeyDTO>
}
