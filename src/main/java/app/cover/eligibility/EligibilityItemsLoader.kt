/*
 * Builds one PolicyDetailsModel for each policy from getNonPoliciesInteractor. Each entry gets its
 * insured persons from PersonDataLoader. Only COR-coded policies also get statuses from the
 * cover-check and maintenance-util use cases. execute delegates to fetchEligibilityItems, and
 * hasCode supplies the exact-match code tests behind the dental and travel flags. All calls run
 * one after another inside map, so every policy costs one person-data load and each COR policy
 * costs two more calls.
 */
package app.cover.eligibility

import app.model.ChatType
import app.model.EligibilityState
import app.model.ServiceStatus
import app.model2.PolicyIdentifier
import app.model2.PolicyModelV2
import app.model2.PolicyDetailsModel
import app.profile.GetNonPmsPoliciesInteractor
import app.usecase.MaintenanceUtilUseCase
import app.usecase.ServiceCoverageUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.invokeWithoutParams
import app.common3.DispatcherProvider

internal class EligibilityItemsLoader(
    private val getNonPoliciesInteractor: GetNonPmsPoliciesInteractor,
    private val getPolicyInteractor: PersonDataLoader,
    private val getCoverCheckEligibilityInteractor: ServiceCoverageUseCase,
    private val getEligibilityAndMaintenanceUtilInteractor: MaintenanceUtilUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, List<PolicyDetailsModel>>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(param: UseCaseParams): List<PolicyDetailsModel> {
        return fetchEligibilityItems(param)
    }

    companion object {
        private const val COVER = "COR"
        private const val DENTITECS = "DNT"
        private const val TRAVEL = "TRV"
        private const val GIFT_LOUNGES = "GL"
    }

    /**
     * Compares the whole code and is case-sensitive, so "DNT" matches but "dnt" and "DNT1" do not.
     */
    fun hasCode(code: String, policy: PolicyIdentifier): Boolean = policy.code == code

    suspend fun fetchEligibilityItems(param: UseCaseParams): List<PolicyDetailsModel> {
        val policies: List<PolicyIdentifier> = getNonPoliciesInteractor.invokeWithoutParams(false)

        return policies.map {
            val isCover = hasCode(COVER, it)
            // Policies without the COR code get fixed ServiceStatus.Loading and
            // EligibilityState.Ineligible values, and neither use case is called for them. COR
            // policies call both use cases again for each such entry, with nothing cached between
            // iterations.
            val serviceStatus =
                if (isCover) getCoverCheckEligibilityInteractor.invokeWithoutParams(false) else ServiceStatus.Loading
            val eligibilityState = if (isCover) getEligibilityAndMaintenanceUtilInteractor(
                ChatType.SyviNor,
                false
            ) else EligibilityState.Ineligible

            val policyId: String = it.policyId
            // A null display name becomes an empty string.
            val displayName: String = it.displayName.orEmpty()
            val reference: String = it.reference
            val startDateMillis: Long = it.startDateMillis
            val endDateMillis: Long = it.endDateMillis

            // Runs once per policy, so a list of three policies triggers three person-data loads.
            val policyData: PolicyModelV2 = getPolicyInteractor(policyId)

            PolicyDetailsModel(
                policyId = policyId,
                displayName = displayName,
                reference = reference,
                startDateMillis = startDateMillis,
                endDateMillis = endDateMillis,
                insuredPersons = policyData.insuredPersons,
                dentalVisible = hasCode(DENTITECS, it),
                travelVisible = hasCode(TRAVEL, it),
                coverCheckStatus = serviceStatus,
                tordeTorStatus = eligibilityState,
                internationalVisible = it.code.startsWith(GIFT_LOUNGES, true)
            )
        }
    }
}
