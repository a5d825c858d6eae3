/*
 * Holds the employee plan details derived from a person's matching policy.
 */
package benefits.employee

data class EmployeePlan(
    val isEEUser: Boolean,
    val isPolicyHolder: Boolean,
    val planCode: String,
    val effectiveDate: String)
