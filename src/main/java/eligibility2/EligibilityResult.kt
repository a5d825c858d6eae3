/*
 * An eligibility outcome with exactly two states that carry no data.
 */
package eligibility2

sealed class EligibilityResult {
    object NotEligible : EligibilityResult()
    object Eligible : EligibilityResult()
}
