/*
 * Holds the explanation text as state and turns the user's dismissal into a Close navigation event
 * for the view.
 */
package com.mivania.symptom_checker.features.explanation

import app.common3.BaseViewModel
import explanation.ExplanationState
import javax.inject.Inject

class ExplanationViewModel @Inject constructor() : BaseViewModel<ExplanationState>() {

    override fun createInitialState(): ExplanationState {
        return ExplanationState()
    }

    fun loadExplanation(explanation: String) {
        // Only the explanation field is replaced, and the rest of the state is kept.
        updateState {
            it.copy(explanation = explanation)
        }
    }

    fun onClose() {
        sendNavEvent(ExplanationNavEvent.Close)
    }
}
