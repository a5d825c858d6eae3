/*
 * Gathers a person's employee data: service eligibilities, the person record and each of their
 * policies. It then derives the scheme reference, company name and employee plan from them.
 * getPersonEmployeeInfo does all the loading in order and passes the loaded policies and person to
 * findEmployeePlan.
 */
package benefits.employee

import app.cover.eligibility.PersonDataLoader
import app.common3.DispatcherProvider
import app.interactor.PersonIdLoader
import app.model.EligibilitiesContent
import app.model.SupportService
import app.model2.PolicyModelV2
import app.person2.GetPersonInteractor
import app.person3.PersonResponseModel
import app.usecase.ServiceEligibilityUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.invoke

class PersonEmployeeInfoInteractor(
    private val getPersonInteractor: GetPersonInteractor,
    private val getPoliciesInteractor: PersonIdLoader,
    private val getPolicyInteractor: PersonDataLoader,
    private val getEligibilitiesForServiceUtilInteractor: ServiceEligibilityUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, PersonEmployeeInfo>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): PersonEmployeeInfo = this.getPersonEmployeeInfo(params)

    // The employee plan comes from the first policy whose type contains "PMS"
    fun findEmployeePlan(policies: List<PolicyModelV2>, person: PersonResponseModel): EmployeePlan? {
        // Case-sensitive substring match on productCode. For example, codes "ABC" then "XPMS1"
        // pick the second. No match, or an empty list, gives a null plan.
        val employeePolicy = policies.firstOrNull { it.productCode.contains("PMS") }
        return employeePolicy?.let {
            // The person is the policy holder only when their id equals the policy holder's id.
            val isPolicyHolder = person.personId == it.policyHolder.personId
            // The plan code is stored lowercased, so "GOLD" becomes "gold".
            val planCode = it.plan.planCode.lowercase()
            val effectiveDate = it.termStartDate
            // Every plan found here is marked as an employee user.
            val isEmployeeUser = true
            EmployeePlan(isEmployeeUser, isPolicyHolder, planCode, effectiveDate)
        }
    }

    suspend fun getPersonEmployeeInfo(params: UseCaseParams): PersonEmployeeInfo {
            // The loads run one after another with async = false. None of them is caught here, so
            // any failure goes to the caller.
            val eligibilities: EligibilitiesContent? = getEligibilitiesForServiceUtilInteractor.withDispatcher(
                SupportService.EmployeeExtras,
                async = false
            )

            val person: PersonResponseModel = getPersonInteractor(async = false)
            // Each policy id is loaded on its own, keeping the order of the id list.
            val policyInfoList: List<PolicyModelV2> = getPoliciesInteractor(async = false).map {
            getPolicyInteractor.withDispatcher(it.policyId, async = false)
        }.toList()

            // The reference and company name both come from the first eligibility policy's scheme.
            // A null at any step yields null.
            val employeeReference = eligibilities?.policies?.firstOrNull()?.scheme?.reference
            val companyName =
                eligibilities?.policies?.firstOrNull()?.scheme?.mobAppSchemeName
            val plan = findEmployeePlan(policyInfoList, person)

                return PersonEmployeeInfo(
                    person = person,
                    policies = policyInfoList,
                    referenceNumber = employeeReference,
                    companyName = companyName,
                    employeePlan = plan
                )
    }
}
