package app.repository

import app.balances.PayableBalances
import app.consent2.ConsentsRequestModel
import app.data.BenefitsRepository
import app.data.PolicyRepository
import app.di.singleton.PreferredDistanceUnitMapper
import app.gender.GenderMapper
import app.measurement.MeasurementPreferences
import app.measurement.PreferredMeasurementData
import app.model.PartnerAccountRequestModel
import app.model.PersonAccountValidationRequest
import app.model2.Policy2
import app.model2.PolicyIdentifier
import app.person3.PersonFilter
import app.person3.PersonResponseModel
import app.person4.PersonClient
import app.preferences.AppPreferences
import app.storage.JwtTokenLocalStore
import app.storage.PersonLocalStore
import app.usecase.TimeLeftOnTokenUseCase
import app.usecase2.InteractorExecutor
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

class PersonRepositoryImpl(

    val checkJwtExpiryInteractor: TimeLeftOnTokenUseCase,
    val jwtTokenLocalStore: JwtTokenLocalStore,
    val sharedPrefsWrapper: AppPreferences,
    val measurementMapper: PreferredDistanceUnitMapper,
    val personLocalStore: PersonLocalStore,
    private val personClient: PersonClient,
): PolicyRepository, BenefitsRepository {

    override suspend fun getPolicies(personId: String, fresh: Boolean): List<Policy> {
        try {
            // The key depends on fresh as well as personId, so a fresh request and a cached one
            // look up different entries rather than fresh overwriting the cached one.
            val key = personLocalStore.policiesCacheKey(personId, fresh)
            if(!personLocalStore.hasPolicies(key)) {
                val latest = personClient.getPolicies(personId, fresh).transform()
                personLocalStore.savePolicies(key, latest)
            }
            // The !! assumes savePolicies makes the entry readable under the same key. A null here
            // throws NullPointerException, which the FailedRequest catch does not wrap.
            return personLocalStore.getPolicies(key)!!
        } catch (e: FailedRequest) {
            throw GetPolicyRequestException(e)
        }
    }

    override suspend fun getPerson(personId: String): PersonResponseModel {
        try {
            if(!personLocalStore.hasPerson(personId)) {
                val latest = personClient.getPerson(personId).transform()
                personLocalStore.savePerson(personId, latest)
            }
            // The value is read back from the store after saving, so callers always get the stored
            // copy.
            return personLocalStore.getPerson(personId)!!
        } catch (e: FailedRequest) {
            val savedAccessToken = sharedPrefsWrapper.getAccessToken()
            val savedEmail = sharedPrefsWrapper.getEmailAddress()
            val savedToken = jwtTokenLocalStore.getToken()
            val savedSubject = jwtTokenLocalStore.getSubject()
            val savedGroupId = jwtTokenLocalStore.getGroupId()
            val savedUserType = jwtTokenLocalStore.getUserType()
            val timeLeft = InteractorExecutor.execute(checkJwtExpiryInteractor, false)
            // Reports the failure with the stored credentials, token fields, email and the token's
            // remaining time, so the 115 error can be traced to session state. The expiry check
            // runs only on this failure path.
            throw PersonRequestDetailedExceptionFor115Error(e, savedAccessToken, savedEmail, personId, savedToken, savedSubject, savedGroupId, savedUserType, timeLeft)
        }
    }

    override fun getMeasurementPreferences(): MeasurementPreferences {
        return measurementMapper.toModel(sharedPrefsWrapper.getMeasurementPreferences())
    }
    override suspend fun getConsents(accessToken: String, personId: String): ConsentsRequestModel {
        // No try here: a FailedRequest reaches the caller unwrapped, as in the other plain
        // pass-through calls below.
        return personClient.consents(accessToken, personId).toModel()
    }

    override fun saveMeasurementPreferences(model: MeasurementPreferences) {
        val measurementData = PreferredMeasurementData(
            model.distanceUnit, model.heightUnit, model.weightUnit
        )
        sharedPrefsWrapper.setMeasurementPreferences(measurementMapper.toDto(measurementData))
    }

    override suspend fun registerNotifications(accessToken: String, deviceToken: String) {
        try {
            personClient.registerNotifications(accessToken, PartnerNotificationRequestDTO(deviceToken))
        }catch (e: FailedRequest){
            throw RegisterNotificationRequestException(e)
        }
    }

    override suspend fun setConsents(accessToken: String, consentsRequest: ConsentsRequestModel) {
        personClient.setConsents(accessToken, consentsRequest.personId, ConsentsRequestDTO(consentsRequest))
    }

    override suspend fun getBenefits(accessToken: String) : List<BenefitSingle> {
        return personClient.getBenefits(accessToken).content.map { it.transform() }
    }

    override suspend fun getPartnerAccount(accessToken: String, personId: String): PartnerAccount {
        return personClient.getPartnerAccount(accessToken, personId).transform()
    }

    override suspend fun validateAccount(accessToken: String, partnerId: String, validationRequest: PersonAccountValidationRequest) {
        personClient.validateAccount(accessToken, partnerId, PersonAccountValidationRequestDTO(validationRequest))
    }

    override suspend fun savePartnerAccount(accessToken: String, partnerAccountRequest: PartnerAccountRequestModel) {
        personClient.savePartnerAccount(accessToken, partnerAccountRequest.partnerId, PartnerAccountRequestDTO(partnerAccountRequest))
    }

    override suspend fun getPersons(accessToken: String, depId: String, filterType: PersonFilter): List<PersonResponseModel> {
        // The filter is converted first and only its type is sent to the client.
        val filter = GenderMapper().convert(filterType)
        return personClient.getPersons(accessToken, depId, filter.type).content.map { it.transform() }
    }

    override suspend fun getPoliciesByIds(
        accessToken: String,
        personId: String,
        policies: List<PolicyIdentifier>
    ): List<Policy> {
        // One getPolicy call per identifier, in order, so output order matches input. An empty
        // list makes no calls, and the first failure aborts the whole list.
        return policies.map { getPolicy(accessToken, personId, it.policyId).policy }
    }

    override suspend fun getEligibilities(personId: String, fresh: Boolean): Eligibilities {
        try {
            // Only FailedRequest is wrapped; other errors raised inside runIfNeeded propagate
            // unchanged.
            return personLocalStore.eligibilitiesLoadState().runIfNeeded(fresh){
                personClient.getEligibilities(personId).transform()
            }
        } catch (e: FailedRequest) {
            throw EligibilityRequestException(e)
        }
    }

    override suspend fun getPayableBalances(
        personId: String,
        fresh: Boolean
    ): PayableBalances {
        try {
            // fresh always refetches and overwrites the stored balances; otherwise the network is
            // hit only when nothing is stored for this person.
            if(fresh || !personLocalStore.hasPayableBalances(personId)){
                val payableBalances = personClient.getPayableBalances(personId).transform()
                personLocalStore.savePayableBalances(personId, payableBalances)
            }
            return personLocalStore.getPayableBalances(personId)!!
        } catch (e: FailedRequest){
            throw GetPayableBalancesRequestException(e)
        }
    }

    override suspend fun getPolicy(
        accessToken: String,
        personId: String,
        policyId: String
    ): Policy2 {
        // Cache-first with no fresh option: once a policy is stored it is served without a network
        // call. The fetched object is returned directly instead of being read back.
        return personLocalStore.getPolicy(personId, policyId) ?: run{
            val remotePolicy = personClient.policyV2(accessToken, personId, policyId).transform()
            personLocalStore.savePolicy(personId, policyId, remotePolicy)
            remotePolicy
        }
    }

    override suspend fun getGroupScheme(personId: String): GroupSchemeData? {
        try {
            // Unlike getEligibilities, no fresh flag is passed, so the load state alone decides
            // whether to fetch.
            return personLocalStore.groupSchemeLoadState().runIfNeeded {
                personClient.getGroupScheme(personId).transform()
            }
        } catch (e: FailedRequest) {
            throw GetGroupSchemeDataException(e)
        }
    }

    override suspend fun registerService(accessToken: String, serviceId: Int){
        try {
            personClient.registerService(accessToken, ServiceRegisterRequestDTO(serviceId))
        } catch (e: FailedRequest){
            throw ServiceRegistrationFailedException(e)
        }
    }

}
