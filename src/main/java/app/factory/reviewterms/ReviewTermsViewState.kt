/*
 * Immutable screen state where both flags default to false: unchecked, with no alert.
 */
package app.factory.reviewterms

data class ReviewTermsViewState(val isTermsChecked: Boolean = false, val showValidationAlert: Boolean = false)
