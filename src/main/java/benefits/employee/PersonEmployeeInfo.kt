/*
 * Bundles a person, their loaded policies, scheme reference, company name and an optional employee
 * plan.
 */
package benefits.employee

import app.model2.PolicyModelV2
import app.person3.PersonResponseModel

data class PersonEmployeeInfo(
    val person: PersonResponseModel,
    val policies: List<PolicyModelV2>,
    val referenceNumber: String?,
    val companyName: String?,
    val employeePlan: EmployeePlan?
)
