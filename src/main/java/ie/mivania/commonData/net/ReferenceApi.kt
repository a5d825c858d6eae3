/*
 * Declares one Retrofit call that fetches maintenance information for the platform passed as a
 * query parameter, with a custom "environment:true" header sent alongside the Accept and
 * Connection headers.
 */
package ie.mivania.commonData.net

import ie.mivania.commonData.entities.maintenance.MaintenanceResponseDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ReferenceApi {

  @GET("/api/v1/reference/maintenance")
  @Headers("Accept: application/json", "Connection: close", "environment:true")
  suspend fun maintenance(
    @Query(value = "platform") platform: String,
  ): Response<MaintenanceResponseDTO>
}
