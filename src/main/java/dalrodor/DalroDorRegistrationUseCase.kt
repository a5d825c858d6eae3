/*
 * Registers the user for Positive Minds in a fixed order. It first gathers the fetched person, the
 * first eligible policy, the employee-extras flag and the terms text into one request. It then
 * sends that request through the SuspendingRequestHandler, logs the registration, and finally
 * refreshes eligibilities. Success is only ever reported as RegistrationResult.Success, and
 * failure is reported by throwing.
 */
package dalrodor

import dagger.Reusable
import app.common3.DispatcherProvider
import app.usecase.PersonEligibilityRefresher
import app.usecase.ServiceEligibilityUseCase
import app.model.SupportService
import benefits.employee.HasEmployeePlanUseCase
import ie.mivania.commonDomain.exceptions.ServiceRegistrationFailedException
import javax.inject.Inject
import org.joda.time.DateTime
import app.person2.GetPersonInteractor
import app.person3.PersonResponseModel
import mimerio.DalroDorRegisterEmailContent
import domain.contract.SuspendingRequestHandler
import logging.SendLogInteractor
import logging.SendLogRequest
import app.usecase2.CoroutineUseCase
import app.usecase2.invoke

/**
 * Registers the currently logged in user for Positive Minds.
 */
@Reusable
class DalroDorRegistrationUseCase @Inject constructor(
    private val dalroDorRepository: SuspendingRequestHandler,
    private val getPersonInteractor: GetPersonInteractor,
    private val sendLogInteractor: SendLogInteractor,
    private val hasEmployeeExtrasInteractor: HasEmployeePlanUseCase,
    private val getDalroDorTermsConditionInteractor: DalroDorLegacyConfigUseCase,
    private val registerForServiceAndRefreshEligibilitiesInteractor: PersonEligibilityRefresher,
    private val getEligibilitiesForService: ServiceEligibilityUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<DalroDorRegistrationUseCase.Params, RegistrationResult>(dispatcherProvider.dispatcher()) {

    /**
     * personId is used only for the log entry. email and phoneNumber become the updated contact
     * values, while the person's stored email and mobile are sent alongside them.
     */
    data class Params(
        val personId: String,
        val phoneNumber: String,
        val email: String
    )

    override suspend fun execute(params: Params): RegistrationResult = registerForPositiveMinds(params)

    /**
     * The log and the eligibility refresh run only after handle returns, so a failed send leaves
     * both untouched.
     */
    suspend fun registerForPositiveMinds(params: Params): RegistrationResult {
        val fetchedPerson = getPersonInteractor()
        val eligibilitiesForPositiveMinds = getEligibilitiesForService(SupportService.PositiveMinds)
        /**
         * A null eligibility result or an empty policy list both give a null policy, and then the
         * defaults below are used.
         */
        val policy = eligibilitiesForPositiveMinds?.policies?.firstOrNull()
        /**
         * A missing reference becomes 0. A non-numeric reference throws NumberFormatException
         * here, before the try, so it is not wrapped as a registration failure.
         */
        val policyReference = policy?.reference?.toInt() ?: 0
        val schemeName = policy?.scheme?.mobAppSchemeName ?: "Temporarily unavailable"
        /**
         * Any exception from the plan check is treated as having no employee extras, so it does
         * not stop registration.
         */
        val hasEmployeeExtras = runCatching { hasEmployeeExtrasInteractor() }.getOrDefault(false)
        val registrationRequest = buildRegistrationRequest(
            params,
            policyReference,
            fetchedPerson,
            schemeName,
            hasEmployeeExtras
        )
        /**
         * Only the send is wrapped. Any Throwable from it is rethrown as
         * ServiceRegistrationFailedException with the original exception as its cause.
         */
        try {
            dalroDorRepository.handle(registrationRequest)
        } catch (e: Throwable) {
            throw ServiceRegistrationFailedException(e)
        }

        /**
         * This runs after the request was accepted. An exception here still reaches the caller
         * even though registration has already been sent.
         */
        sendLogInteractor(
            SendLogRequest(
                ONLINE_EMAIL_SUBJECT_MAPPING_POSITIVE_MIND,
                params.personId,
                true
            )
        )

        /**
         * The result is discarded and failures are swallowed, so a failed refresh still returns
         * Success.
         */
        runCatching { registerForServiceAndRefreshEligibilitiesInteractor(SupportService.PositiveMinds) }

        return RegistrationResult.Success
    }

    private suspend fun buildRegistrationRequest(
        params: Params,
        policyReference: Int,
        fetchedPerson: PersonResponseModel,
        schemeName: String,
        hasEmployeeExtras: Boolean
    ): DalroDorRegisterEmailContent {
        // The terms text is fetched again for every request built.
        val tAndCs = getDalroDorTermsConditionInteractor()
        val address = fetchedPerson.address
        // A null address, or a null part of one, becomes an empty string.
        val legacyAddressLine1 = address?.addressLine1 ?: ""
        val legacyAddressLine2 = address?.addressLine2 ?: ""
        val legacyAddressLine3 = address?.addressLine3 ?: ""
        val legacyCounty = address?.county ?: ""
        val legacyPostcode = address?.postCode ?: ""
        // The date is parsed with Joda's ISO parser and reduced to a date, for example
        // "1990-04-02T00:00:00Z" becomes "1990-04-02". A null date gives "".
        val legacyDateOfBirth = fetchedPerson.dateOfBirth
            ?.let { DateTime.parse(it).toString("yyyy-MM-dd") }
            ?: ""

        // partnerId parses the fetched personId as Int, which throws if the id is not numeric.
        return DalroDorRegisterEmailContent(
            addressLine1 = legacyAddressLine1,
            addressLine2 = legacyAddressLine2,
            addressLine3 = legacyAddressLine3,
            country = legacyPostcode,
            county = legacyCounty,
            companyName = schemeName,
            dateOfBirth = legacyDateOfBirth,
            consentTermsAndConditions = tAndCs,
            policyNumber = policyReference,
            firstName = fetchedPerson.firstName ?: "",
            hasEmployeeExtras = hasEmployeeExtras,
            partnerId = fetchedPerson.personId.toInt(),
            personsEmail = fetchedPerson.email,
            personsMobile = fetchedPerson.mobile ?: "",
            surname = fetchedPerson.lastName ?: "",
            updatedEmail = params.email,
            updatedMobile = params.phoneNumber
        )
    }

    companion object {

        private const val ONLINE_EMAIL_SUBJECT_MAPPING_POSITIVE_MIND = 59
    }
}
