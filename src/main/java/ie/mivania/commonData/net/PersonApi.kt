/*
 * Declares Retrofit suspend endpoints for persons, partners, policies, eligibilities, payable
 * balances, group schemes and benefits. Each call puts its @Path arguments into the URL template,
 * adds any @Query and @Body values, and returns the raw Retrofit Response. The caller therefore
 * checks the status code and reads a body that is null on an unsuccessful reply. Only the methods
 * with a token parameter send an Authorization header from this interface; the others declare
 * none. Relative paths resolve against the base URL of the Retrofit instance that builds the
 * implementation.
 */
package ie.mivania.commonData.net

import ie.mivania.commonData.entities.account.PoliciesResponseDTOV2
import ie.mivania.commonData.entities.consents.ConsentsRequestDTO
import ie.mivania.commonData.entities.consents.ConsentsResponseDTO
import ie.mivania.commonData.entities.onlinepayments.PayableBalancesResponseDTO
import ie.mivania.commonData.entities.partner.MedProfileProviderResponseDTO
import ie.mivania.commonData.entities.partner.PartnerAccountRequestDTO
import ie.mivania.commonData.entities.partner.PartnerAccountResponseDTO
import ie.mivania.commonData.entities.partner.PartnerNotificationRequestDTO
import ie.mivania.commonData.entities.person.EligibilitiesResponseDTO
import ie.mivania.commonData.entities.person.GroupSchemeResponseDTO
import ie.mivania.commonData.entities.person.PersonAccountValidationRequestDTO
import ie.mivania.commonData.entities.person.PersonResponseDTO
import ie.mivania.commonData.entities.person.PersonsResponseDTO
import ie.mivania.commonData.entities.person.ServiceRegisterRequestDTO
import ie.mivania.commonData.entities.policy.PolicyBenefitResponseDTOV2
import ie.mivania.commonData.entities.policy.PolicyResponseDTOV2
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

@Suppress("LongParameterList")
interface PersonApi {

  /**
   * The token string is sent as the whole Authorization header value, so any scheme prefix must
   * already be part of it; type is added as a query parameter.
   */
  @GET("/api/v1/persons/{personId}/linked-persons")
  @Headers("Content-Type: application/json; charset=utf-8", "Accept: application/json")
  suspend fun getPersons(
    @Header("Authorization") token: String,
    @Path("personId") personId: String,
    @Query("type") type: String
  ): Response<PersonsResponseDTO>

  /**
   * "Connection: close" asks the server to close the connection after this reply instead of
   * keeping it for reuse.
   */
  @POST("/api/v1/persons/{personId}/service-registrations")
  @Headers("Accept: application/json", "Connection: close")
  suspend fun registerService(
    @Path("personId") personId: String,
    @Body serviceId: ServiceRegisterRequestDTO
  ): Response<ResponseBody?>

  /**
   * The argument named partnerId fills the {personId} segment; because the return type is
   * Response<Unit>, callers learn only the outcome and status, not a body.
   */
  @POST("/api/v1/persons/{personId}/consents/claims")
  @Headers("Accept: application/json")
  suspend fun setConsents(
    @Header("Authorization") token: String,
    @Path("personId") partnerId: String,
    @Body consentsRequestEntity: ConsentsRequestDTO
  ): Response<Unit>

  @GET("/api/v1/persons/{personId}/consents/claims")
  @Headers("Accept: application/json", "Connection: close")
  suspend fun consents(
    @Header("Authorization") token: String,
    @Path("personId") personId: String
  ): Response<ConsentsResponseDTO>

  @POST("/api/v1/partners/{partnerId}/notifications")
  @Headers("Accept: application/json")
  suspend fun registerNotifications(
    @Path("partnerId") partnerId: String,
    @Body request: PartnerNotificationRequestDTO
  ): Response<ResponseBody?>

  /**
   * The Boolean is written into the query string as true or false.
   */
  @GET("/api/v1/persons/{personId}/policies")
  @Headers("Accept: application/json", "Connection: close")
  suspend fun policies(
    @Path("personId") personId: String,
    @Query(value = "includePastFutureOffset") includePastFutureOffset: Boolean
  ): Response<PoliciesResponseDTOV2?>

  @GET("/api/v1/persons/{personId}/policies/{policyId}")
  @Headers("Accept: application/json", "Connection: close")
  suspend fun policyV2(
    @Header("Authorization") token: String,
    @Path("personId") personId: String,
    @Path("policyId") policyId: String
  ): Response<PolicyResponseDTOV2?>

  @GET("/api/v1/persons/{personId}")
  @Headers("Accept: application/json", "Connection: close")
  suspend fun person(
    @Path("personId") personId: String
  ): Response<PersonResponseDTO?>

  /**
   * Like setConsents, this returns Response<Unit>, so a caller judges success from the status
   * alone.
   */
  @POST("/api/v1/persons/{personId}/account/validate")
  @Headers("Accept: application/json", "Connection: close")
  suspend fun validateAccount(
    @Header("Authorization") token: String,
    @Path("personId") personId: String,
    @Body personAccountValidationRequestDTO: PersonAccountValidationRequestDTO
  ): Response<Unit>

  /**
   * This path uses version v4, while every other endpoint in this interface uses v1.
   */
  @GET("/api/v4/persons/{personId}/eligibilities")
  @Headers("Accept: application/json", "Connection: close")
  suspend fun getEligibilities(
    @Path("personId") personId: String
  ): Response<EligibilitiesResponseDTO>

  @GET("/api/v1/partners/{partnerId}/medicalprovider")
  @Headers("Accept: application/json", "Connection: close")
  suspend fun getMedProfileProvider(
    @Header("Authorization") token: String,
    @Path("partnerId") partnerId: String,
  ): Response<MedProfileProviderResponseDTO>

  @POST("/api/v1/partners/{partnerId}/account")
  @Headers("Accept: application/json")
  suspend fun savePartnerAccount(
    @Header("Authorization") token: String,
    @Path("partnerId") partnerId: String,
    @Body partnerAccountRequestDTO: PartnerAccountRequestDTO
  ): Response<Unit>

  @GET("/api/v1/partners/{partnerId}/account")
  @Headers("Accept: application/json", "Connection: close")
  suspend fun getPartnerAccount(
    @Header("Authorization") token: String,
    @Path("partnerId") partnerId: String,
  ): Response<PartnerAccountResponseDTO>

  /**
   * The policyHolder argument fills the segment under /persons, so the value must be an identifier
   * that this persons route accepts.
   */
  @GET("/api/v1/persons/{policyHolder}/payable-balances")
  suspend fun getPayableBalances(
    @Path("policyHolder") policyHolder: String
  ): Response<PayableBalancesResponseDTO>

  @GET("/api/v1/groupschemes/{groupSchemeId}")
  @Headers("Content-Type: application/json; charset=utf-8", "Accept: application/json")
  suspend fun getGroupScheme(
    @Path("groupSchemeId") groupSchemeId: String
  ): Response<GroupSchemeResponseDTO>

  @GET()
  @Headers("Content-Type: application/json; charset=utf-8", "Accept: application/json",
    "environment:true")
  /**
   * "environment:true" is not a standard HTTP header and is sent exactly as written.
   */
  suspend fun getBenefits(
    @Url url: String
  ): Response<PolicyBenefitResponseDTOV2>

}
