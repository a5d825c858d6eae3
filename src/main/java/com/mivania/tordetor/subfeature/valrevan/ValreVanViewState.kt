/*
 * Immutable form state for the ValreVan screen: account number, consent flags, dialog and progress
 * flags, and claim data.
 */
package com.mivania.tordetor.subfeature.valrevan

/**
 * The defaults describe an empty, unchecked form with the bottom sheet on Cancel.
 */
data class ValreVanViewState(
    val bankAccountNumber: String = "",
    val advisoryCheck: Boolean = false,
    val surveyCheck: Boolean = false,
    val marketingCheck: Boolean = false,
    val termsCheck: Boolean = false,
    val showTermsDialog: Boolean = false,
    val submissionInProgress: Boolean = false,
    val consentCheckInProgress: Boolean = false,
    val claimUuid: String = "",
    val menuItemId: Int? = null,
    val bottomSheetState: ValreVanAction = ValreVanAction.Cancel
)
