/*
 * Serves the policy and benefits repositories by combining a remote person client with a local
 * person store and app preferences. Most reads check the local store first and call the client
 * only when nothing is cached or a reload is requested; they then return what the store holds.
 * Writes and submissions go straight to the client. Several methods wrap the client's
 * FailedRequest in an exception specific to the operation, while others let client errors
 * propagate unchanged. Measurement preferences never touch the client and only round-trip through
 * the mapper and preferences.
 */
package app.repository

import app.balances.PayableBalances
import app.consent2.ConsentsRequestModel
import app.consent2.ConsentsResponseModel
import app.data.BenefitsRepository
import app.data.PolicyRepository
import app.di.singleton.PreferredDistanceUnitMapper
import app.entity.BenefitEntity
import app.gender.GenderMapper
import app.groupscheme.GroupSchemeModel
import app.measurement.MeasurementPreferences
import app.measurement.PreferredMeasurementData
import app.model.EligibilitiesModel
import app.model.PartnerAccountRequestModel
import app.model.PartnerAccountResponseModel
import app.model.PersonAccountValidationRequest
import app.model2.PolicyModelV2
import app.model2.PolicyIdentifier
import app.person3.PersonFilter
import app.person3.PersonModel
import app.person3.PersonResponseModel
import app.person4.PersonClient
import app.preferences.AppPreferences
import app.storage.JwtTokenLocalStore
import app.storage.PersonLocalStore
import app.usecase.TimeLeftOnTokenUseCase
import app.usecase2.InteractorExecutor
import coroutine.runIfNeeded
import ie.mivania.commonData.entities.consents.ConsentsRequestDTO
import ie.mivania.commonData.entities.partner.PartnerAccountRequestDTO
import ie.mivania.commonData.entities.person.PersonAccountValidationRequestDTO
import ie.mivania.commonData.entities.person.ServiceRegisterRequestDTO
import ie.mivania.commonData.entities.partner.PartnerNotificationRequestDTO
import ie.mivania.commonDomain.exceptions.EligibilityRequestException
import ie.mivania.commonDomain.exceptions.FailedRequest
import ie.mivania.commonDomain.exceptions.GetGroupSchemeDataException
import ie.mivania.commonDomain.exceptions.GetPayableBalancesRequestException
import ie.mivania.commonDomain.exceptions.GetPolicyRequestException
import ie.mivania.commonDomain.exceptions.PersonRequestDetailedExceptionFor115Error
import ie.mivania.commonDomain.exceptions.RegisterNotificationRequestException
import ie.mivania.commonDomain.exceptions.ServiceRegistrationFailedException

/**
 * Keeps no cache of its own; all cached data lives in personLocalStore, so instances given the
 * same store share what has been fetched.
 */
class PersonRepositoryImpl(

    val checkJwtExpiryInteractor: TimeLeftOnTokenUseCase,
    val jwtTokenLocalStore: JwtTokenLocalStore,
    val sharedPrefsWrapper: AppPreferences,
    val measurementMapper: PreferredDistanceUnitMapper,
    val personLocalStore: PersonLocalStore,
    private val personClient: PersonClient,
): PolicyRepository, BenefitsRepository {

    override suspend fun getPolicies(personId: String, fresh: Boolean): List<PolicyIdentifier> {
        try {
            // The fresh flag feeds into the cache key rather than forcing a reload. Once a key is
            // stored, this method never refetches it.
            val key = personLocalStore.makeKey(personId, fresh)
            if(!personLocalStore.hasPolicies(key)) {
                // The !! turns a null client response into a NullPointerException, which is not a
                // FailedRequest and so leaves the method unwrapped.
                val latest = personClient.getPolicies(personId, fresh)!!.transform()
                personLocalStore.putPolicies(key, latest)
            }
            // Reading back from the store means the caller gets whatever the store holds for the
            // key, not the transformed object itself.
            return personLocalStore.getPolicies(key)!!
        } catch (e: FailedRequest) {
            throw GetPolicyRequestException(e)
        }
    }

    override suspend fun getPerson(personId: String): PersonResponseModel {
        try {
            // Cached per personId with no freshness option, so after the first successful load
            // this method no longer calls the client for that id.
            if(!personLocalStore.hasPerson(personId)) {
                val latest = personClient.getPerson(personId)!!.transform()
                personLocalStore.putPerson(personId, latest)
            }
            return personLocalStore.getPerson(personId)!!
        } catch (e: FailedRequest) {
            // The failure path reads preferences and the JWT store and runs the expiry use case
            // before throwing. An exception from any of these replaces the original request error.
            val savedAccessToken = sharedPrefsWrapper.accessToken
            val savedEmail = sharedPrefsWrapper.emailAddress
            val savedToken = jwtTokenLocalStore.partnerId
            val savedSubject = jwtTokenLocalStore.getRefreshToken()
            val savedGroupId = jwtTokenLocalStore.groupId
            val savedUserType = jwtTokenLocalStore.getGroupSchemeId()
            // timeLeft reflects the token state at the moment the person request failed.
            val timeLeft = InteractorExecutor.execute(checkJwtExpiryInteractor, false)
            throw PersonRequestDetailedExceptionFor115Error(e, savedAccessToken, savedEmail, personId, savedToken, savedSubject, savedGroupId, savedUserType, timeLeft)
        }
    }

    override fun getMeasurementPreferences(): MeasurementPreferences {
        return measurementMapper.toModel(sharedPrefsWrapper.measurementPreferences)
    }
    override suspend fun getConsents(accessToken: String, personId: String): ConsentsResponseModel {
        // No caching and no wrapping: client errors reach the caller as thrown.
        return personClient.consents(accessToken, personId).toModel()
    }

    override fun saveMeasurementPreferences(model: MeasurementPreferences) {
        // Only the three unit types are copied; the mapper converts them into the stored
        // preference form, and getMeasurementPreferences reverses this with toModel.
        val measurementData = PreferredMeasurementData(
            model.distanceType, model.heightType, model.weightType
        )
        sharedPrefsWrapper.measurementPreferences = measurementMapper.toDto(measurementData)
    }

    override suspend fun registerDeviceToken(personId: String, deviceToken: String) {
        try {
            personClient.registerNotifications(personId, PartnerNotificationRequestDTO(deviceToken))
        }catch (e: FailedRequest){
            throw RegisterNotificationRequestException(e)
        }
    }

    override suspend fun submitConsents(accessToken: String, consentsRequest: ConsentsRequestModel) {
        // A request model without personId throws at the !! before any call is made.
        personClient.setConsents(accessToken, consentsRequest.personId!!, ConsentsRequestDTO(consentsRequest))
    }

    override suspend fun getBenefits(accessToken: String) : List<BenefitEntity> {
        // Only the response's content list is used, each entry transformed in order.
        return personClient.getBenefits(accessToken).content.map { it.transform() }
    }

    override suspend fun getPartnerAccount(accessToken: String, personId: String): PartnerAccountResponseModel {
        return personClient.getPartnerAccount(accessToken, personId).transform()
    }

    override suspend fun createBankDetails(accessToken: String, partnerId: String, validationRequest: PersonAccountValidationRequest) {
        // Sends the validation request keyed by partnerId; nothing is stored locally.
        personClient.validateAccount(accessToken, partnerId, PersonAccountValidationRequestDTO(validationRequest))
    }

    override suspend fun updateBankDetails(accessToken: String, partnerAccountRequest: PartnerAccountRequestModel) {
        // The partner id in the path is taken from the request model itself.
        personClient.savePartnerAccount(accessToken, partnerAccountRequest.partnerId, PartnerAccountRequestDTO(partnerAccountRequest))
    }

    override suspend fun getPersons(accessToken: String, depId: String, filterType: PersonFilter): List<PersonModel> {
        // A new GenderMapper is built on each call, and only its type value reaches the client.
        val filter = GenderMapper().convert(filterType)
        return personClient.getPersons(accessToken, depId, filter.type).content.map { it.transform() }
    }

    override suspend fun getEligiblePolicyIds(
        accessToken: String,
        personId: String,
        policies: List<PolicyIdentifier>
    ): List<String> {
        // One getPersonData call per identifier, in order, so output order matches input. An empty
        // list makes no calls, and the first failure aborts the whole list.
        return policies.map { getPersonData(accessToken, personId, it.policyId).policyHolder.personId }
    }

    override suspend fun getEligibilities(personId: String, fresh: Boolean): EligibilitiesModel {
        try {
            // runIfNeeded on the store's personState, given the fresh flag, decides whether the
            // client block runs. Only a FailedRequest thrown through it is wrapped.
            return personLocalStore.personState.runIfNeeded(fresh){
                personClient.getEligibilities(personId).transform()
            }
        } catch (e: FailedRequest) {
            throw EligibilityRequestException(e)
        }
    }

    override suspend fun loadPolicies(
        personId: String,
        fresh: Boolean
    ): PayableBalances {
        try {
            // Unlike getPolicies, fresh=true here always refetches and overwrites the cached
            // balances for this personId.
            if(fresh || !personLocalStore.hasPayableBalances(personId)){
                val payableBalances = personClient.getPayableBalances(personId).transform()
                personLocalStore.putPayableBalances(personId, payableBalances)
            }
            return personLocalStore.getPayableBalances(personId)!!
        } catch (e: FailedRequest){
            throw GetPayableBalancesRequestException(e)
        }
    }

    override suspend fun getPersonData(
        accessToken: String,
        personId: String,
        policyId: String
    ): PolicyModelV2 {
        // Cached per personId and policyId pair. accessToken is used only on a cache miss, and the
        // remote result is returned directly after storing. Client failures are not wrapped, so
        // getEligiblePolicyIds sees them raw.
        return personLocalStore.getPolicy(personId, policyId) ?: run{
            val remotePolicy = personClient.policyV2(accessToken, personId, policyId)!!.transform()
            personLocalStore.putPolicy(personId, policyId, remotePolicy)
            remotePolicy
        }
    }

    override suspend fun getGroupScheme(personId: String): GroupSchemeModel {
        try {
            // No fresh argument is passed, so the reload decision rests entirely on runIfNeeded
            // for policyState.
            return personLocalStore.policyState.runIfNeeded {
                personClient.getGroupScheme(personId).transform()
            }
        } catch (e: FailedRequest) {
            throw GetGroupSchemeDataException(e)
        }
    }

    override suspend fun updateEligibilities(personId: String, serviceId: Int){
        try {
            // Registers the service remotely only; personLocalStore is untouched, so any cached
            // eligibilities stay as they were.
            personClient.registerService(personId, ServiceRegisterRequestDTO(serviceId))
        } catch (e: FailedRequest){
            throw ServiceRegistrationFailedException(e)
        }
    }

}
