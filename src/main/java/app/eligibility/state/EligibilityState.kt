/*
 * Models eligibility as ineligible, loading, or eligible with a clinic count.
 */
package app.eligibility.state

sealed class EligibilityState {
  object Ineligible : EligibilityState()
  object Loading : EligibilityState()
  data class Eligible(val clinicQuantity: Int) : EligibilityState()
}
