/*
 * Step 1 screen state starts at Initial, and loadStep1Data runs the interactor through the safe
 * launcher in the view model scope, so a BaseException becomes Error with its code and a result
 * becomes Data. Navigation runs apart from that state: onDataLoaded and goBack do nothing but send
 * navigation events.
 */
package com.mivania.zennovia.feature.bookingSteps.step1

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.usecase2.execute
import booking.WhGetDataForStep1Interactor
import app.dratevo.WHStep1Data as Step1Data
import ie.mivania.commonDomain.exceptions.BaseException

class Step1ViewModel(
    private val whGetDataForStep1Interactor: WhGetDataForStep1Interactor,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<Step1UiState>() {

    override fun createInitialState(): Step1UiState = Step1UiState.Initial

    // Loads the step 1 data and moves the state to Data or Error
    fun loadStep1Data() {
        interactorRunner.launchSafely(
            viewModelScope,
            { whGetDataForStep1Interactor.execute() },
            { error: BaseException ->
                updateState { Step1UiState.Error(error.errorCode) }
            },
            { data: Step1Data ->
                updateState { Step1UiState.Data(data) }
            }
        )
    }

    fun onDataLoaded(whStep1Data: Step1Data) {
        // The card title of the loaded data goes to step 2 as its call type.
        sendNavEvent(Step1Navigation.NavigateToStep2(whStep1Data.step1CardTitle))
    }

    fun goBack() {
        sendNavEvent(Step1Navigation.Back)
    }
}
