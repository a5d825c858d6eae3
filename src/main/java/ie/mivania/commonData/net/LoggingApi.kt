/*
 * Declares one Retrofit suspend call that posts a LogRequestDTO body to the event-log endpoint and
 * returns the raw response.
 */
package ie.mivania.commonData.net

import ie.mivania.commonData.entities.logging.LogRequestDTO
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LoggingApi {
  @POST("/api/v1/eventlogs")
  suspend fun sendTermsLogs(
    @Body logDTO: LogRequestDTO
  ): Response<ResponseBody?>
}
