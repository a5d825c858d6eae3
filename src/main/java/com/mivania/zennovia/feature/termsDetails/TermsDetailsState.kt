package com.mivania.zennovia.feature.termsDetails

/**
 * The terms screen shows loading, the terms text, or an error with its code.
 */
sealed class TermsDetailsState {
    object Loading : TermsDetailsState()

    data class Content(val text: String) : TermsDetailsState()

    data class Error(val errorMessage: String) : TermsDetailsState()
}
