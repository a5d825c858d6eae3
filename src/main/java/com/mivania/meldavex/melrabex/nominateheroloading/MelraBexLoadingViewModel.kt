/*
 * Submits a hero nomination built from navigation arguments. Progress and failure are reported
 * through MelraBexLoadingUiState, and success through a navigation event. submitFromArgs builds
 * the model and hands it to fetchPersonThenNominate, which loads the person profile, overwrites
 * the nominator's names, and only then calls nominate. Both steps run through SafeLauncher in
 * viewModelScope. A failure in either step sets Error with that exception's errorCode.
 */
package com.mivania.meldavex.melrabex.nominateheroloading

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.di.melrabex.MelraBexLoadingViewArgs
import app.factories.SafeLauncher
import app.person2.GetPersonInteractor
import app.usecase2.execute
import app.usecase2.withDispatcher
import commonservices.MelraBexUseCase
import com.mivania.meldavex.domain.models.MeldavexMelraBexModel

class MelraBexLoadingViewModel(
    private val nominateMeldavexHeroInteractor: MelraBexUseCase,
    private val getPersonInteractor: GetPersonInteractor,
    private  val interactorRunner: SafeLauncher,
) : BaseViewModel<MelraBexLoadingUiState>() {

    /**
     * Only sends the NavigateBack event and leaves the state unchanged.
     */
    fun navigateBack() {
        sendNavEvent(MelraBexLoadingEvent.NavigateBack)
    }

    /**
     * Starts in Loading, so the screen shows the spinner before any submission begins.
     */
    override fun createInitialState(): MelraBexLoadingUiState = MelraBexLoadingUiState.Loading

    fun submitFromArgs(args: MelraBexLoadingViewArgs) {
        // The yourFirstName and yourLastName values copied here are replaced by the profile's
        // names before submission.
        val model = MeldavexMelraBexModel(
            fromAddress = args.fromAddress,
            subject = args.subject,
            nomineeFirstName = args.nomineeFirstName,
            nomineeLastName = args.nomineeLastName,
            nomineeLocalMeldaVex = args.nomineeLocalMeldaVex,
            nomineeCountry = args.nomineeCountry,
            nomineeContactNumber = args.nomineeContactNumber,
            yourFirstName = args.yourFirstName,
            yourLastName = args.yourLastName,
            yourContactNumber = args.yourContactNumber,
            showOnSocialMedia = args.showOnSocialMedia,
            yourMeldavexBarcode = args.yourMeldavexBarcode,
            reasonDeserveAward = args.reasonDeserveAward,
        )
        fetchPersonThenNominate(model)
    }

    fun nominate(model: MeldavexMelraBexModel) {
        // On success this sends NavigateToThankYou. On failure the state becomes Error, which the
        // screen shows with a retry.
        interactorRunner.launchSafely(
            viewModelScope,
            { nominateMeldavexHeroInteractor.withDispatcher(model) },
            { e -> updateState { MelraBexLoadingUiState.Error(e.errorCode) } },
            { sendNavEvent(MelraBexLoadingEvent.NavigateToThankYou) },
            {}
        )

    }

    // Fills in the nominator's own name from the person profile before submitting.
    fun fetchPersonThenNominate(model: MeldavexMelraBexModel) {
        interactorRunner.launchSafely(
            viewModelScope,
            { getPersonInteractor.execute() },
            { e -> updateState { MelraBexLoadingUiState.Error(e.errorCode) } },
            {
                // Profile names that are null become empty strings. For example, a null lastName
                // sends yourLastName as "" even when the args held a value.
                nominate(
                    model.copy(
                        yourFirstName = it.firstName ?: "",
                        yourLastName = it.lastName ?: ""
                    )
                )
            },
            { updateState { MelraBexLoadingUiState.Loading } }
        )
    }
}
