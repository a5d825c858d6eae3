/*
 * Holds the terms-review screen state and turns user actions into either copied state or one-off
 * navigation events for the view.
 */
package com.mivania.positive_mind.features.review_terms

import app.common3.BaseViewModel
import app.factory.reviewterms.ReviewTermsViewState
import javax.inject.Inject

class ReviewTermsViewModel @Inject constructor() : BaseViewModel<ReviewTermsViewState>() {

    override fun createInitialState(): ReviewTermsViewState {
        return ReviewTermsViewState()
    }

    fun onDismiss() {
        sendNavEvent(ReviewTermsViewNavEvent.Dismiss)
    }

    /**
     * A false value both emits Declined for analytics and sets showValidationAlert, which
     * clearError resets when the alert is dismissed.
     */
    fun onAcceptChanged(accepted: Boolean) {
        if (accepted) {
            sendNavEvent(ReviewTermsViewNavEvent.NavigateNext)
        } else {
            sendNavEvent(ReviewTermsViewNavEvent.Declined)
            updateState { it.copy(showValidationAlert = true) }
        }
    }

    fun onLinkClicked(link: String) {
        sendNavEvent(ReviewTermsViewNavEvent.LaunchBrowser(link))
    }

    fun setChecked(checked: Boolean) {
        // Each update copies the current state, so other fields such as showValidationAlert are
        // kept.
        updateState {
            it.copy(isTermsChecked = checked)
        }
    }

    fun clearError() {
        updateState { it.copy(showValidationAlert = false) }
    }

    fun onBack() {
        sendNavEvent(ReviewTermsViewNavEvent.NavigateBack)
    }
}
