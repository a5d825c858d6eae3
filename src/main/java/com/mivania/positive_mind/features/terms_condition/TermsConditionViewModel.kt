/*
 * Fetches the terms from a use case and folds them into screen state. It also turns acceptance
 * into a one-off navigation event that the view observes.
 */
package com.mivania.positive_mind.features.terms_condition

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import dalrodor.DalroDorLegacyConfigUseCase
import app.termscondition.di.TermsConditionState
import app.usecase2.execute

class TermsConditionViewModel(
    private val getDalroDorTermsConditionInteractor: DalroDorLegacyConfigUseCase,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<TermsConditionState>() {
    override fun createInitialState(): TermsConditionState {
        return TermsConditionState()
    }

    fun loadTerms() {
        // Errors are left to launchSafely. State changes only on success, so if loading fails the
        // state from createInitialState stays as it is.
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { getDalroDorTermsConditionInteractor.execute() },
            onSuccess = { terms ->
                updateState {
                    it.applyTerms(terms)
                }
            }
        )
    }

    fun acceptTerms() {
        sendNavEvent(TermsConditionAction.AcceptTermsAction)
    }
}
