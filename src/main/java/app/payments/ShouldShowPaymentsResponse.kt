/*
 * Pairs the payments visibility decision with the eligibility state behind it.
 */
package app.payments

import app.model.EligibilityState

data class ShouldShowPaymentsResponse(
  val shouldShowPayment: Boolean,
  val serviceStatus: EligibilityState,
)
