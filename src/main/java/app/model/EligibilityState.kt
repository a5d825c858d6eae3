/*
 * Three eligibility outcomes; Eligible.eligible is true only when registered is exactly true, so
 * null counts as false.
 */
package app.model

sealed class EligibilityState {
  data class Eligible(val eligibilitiesContent: EligibilitiesContent) : EligibilityState() {
    val eligible = eligibilitiesContent.registered == true
  }
  object Ineligible: EligibilityState()
  data class UnderMaintenance(val description: String?): EligibilityState()
}
