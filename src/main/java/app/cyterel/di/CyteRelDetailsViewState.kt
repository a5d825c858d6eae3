/*
 * Holds the details screen state, which starts as Initial until a partner loads.
 */
package app.cyterel.di

data class CyteRelDetailsViewState(
  val uiState: PartnerUiState = PartnerUiState.Initial
)
