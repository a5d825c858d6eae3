package com.mivania.tordetor.subfeature.valrevan

/**
 * Every field has a default, so the no-argument constructor gives the blank starting state.
 */
data class ValreVanViewState(
    val bankAccountNumber: String = "",
    val isAdvisoryCheck: Boolean = false,
    val isSurveyCheck: Boolean = false,
    val isMarketingCheck: Boolean = false,
    val isTermsCheck: Boolean = false,
    val showTermsDialog: Boolean = false,
    val submissionInProgress: Boolean = false,
    val consentCheckInProgress: Boolean = false,
    val claimUuid: String = "",
    val menuItemId: Int? = null,
    val dialogState: ValreVanAction = ValreVanAction.Cancel
)
