package ie.mivania.commonData.net

import ie.mivania.commonData.entities.myteam.MyTeamResponseDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Reference data that needs the member's session (sent by the app client's authenticator).
 */
interface AuthorizedReferenceApi {
  @GET("/api/v1/reference/myteam")
  @Headers("Accept: application/json", "environment:true")
  suspend fun getMyTeam(): Response<MyTeamResponseDTO>
}
