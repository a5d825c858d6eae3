package com.mivania.zennovia.feature.bookingSteps.step4

// Passes the current terms acceptance to the callback when the booking is completed.
class TermsToggleAction(
    private val onAcceptTermsChanged: (Boolean) -> Unit,
    private val viewState: Step4ViewState,
) : () -> Unit {
    /**
     * Reads the flag from the vmState it was built with; recomposition builds it again from newer
     * state.
     */
    override fun invoke() {
        onAcceptTermsChanged(viewState.hasAcceptedTermsAndConditions)
    }
}
