/*
 * Opening hours are either hidden or shown with open status and closing time.
 */
package app.eligibility.state

sealed class OpeningHoursState {
  data class Show(val isOpen: Boolean, val closingTime: String) : OpeningHoursState()
  object Hidden : OpeningHoursState()
}
