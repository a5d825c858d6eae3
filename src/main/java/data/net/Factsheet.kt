/*
 * Retrofit endpoint that fetches factsheet JSON by coverset code and policy purchase date, both
 * placed into the URL as path segments.
 */
package data.net

import data.entities.factsheet.FactsheetResponseDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface Factsheet {
    @Headers("Content-Type: application/json; charset=utf-8", "Connection: close")
    @GET("/online-services/web-factsheets/get-json/{coversetCode}/{date}")
    suspend fun factsheet(@Path("coversetCode") coversetCode: String, @Path("date") policyPurchaseDate: String): Response<FactsheetResponseDTO>
}
