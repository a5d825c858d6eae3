package app.termscondition.di

/** State of the Terms and Conditions screen: the terms text shown as markdown. */
data class TermsConditionState(
    val termsText: String = "",
) {
    fun applyTerms(terms: String): TermsConditionState = copy(termsText = terms)
}
