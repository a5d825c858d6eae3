/*
 * The details screen has two states: nothing shown yet, or a loaded partner whose description and
 * lists may be null.
 */
package app.cyterel.di

sealed class PartnerUiState {
  object Initial : PartnerUiState()
  data class Loaded(
    val partnerId: Int?,
    val partnerHeaderData: PartnerBasicViewData,
    val partnerDescription: String?,
    val termsList: List<String>?,
    val instructionsList: List<String>?
  ) : PartnerUiState()
}
