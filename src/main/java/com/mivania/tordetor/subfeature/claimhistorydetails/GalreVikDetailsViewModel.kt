/*
 * Loads the receipts of one claim and publishes them as screen state, and turns user actions into
 * navigation events. The use case runs through SafeLauncher on viewModelScope. Its result items
 * are each wrapped in a GalreVikDetailsUIModel and stored with the bank account and title given by
 * the caller. loadFromArgs only unpacks the view args into loadClaimDetails.
 */
package com.mivania.tordetor.subfeature.claimhistorydetails

import androidx.lifecycle.viewModelScope
import app.claim.ReceiptImagesUseCase
import app.galrevik.GalreVikDetailsUIModel
import app.galrevik.GalreVikDetailsViewArgs
import app.galrevik.GalreVikDetailsViewState
import app.common3.BaseViewModel
import app.factories.SafeLauncher

class GalreVikDetailsViewModel(
    private val getReceiptsForClaimInteractor: ReceiptImagesUseCase,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<GalreVikDetailsViewState>() {

    override fun createInitialState(): GalreVikDetailsViewState {
        return GalreVikDetailsViewState()
    }

    fun loadClaimDetails(claimUuid: String, bankAccount: String, claimTitle: String) {
        // Only a block and onSuccess are passed here, so this view model sets no state of its own
        // when the use case fails.
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getReceiptsForClaimInteractor(claimUuid)
            },
            onSuccess = {
                val uiModels = it.map { model ->
                    GalreVikDetailsUIModel(model)
                }
                updateState {
                    // The new state is built from scratch rather than copied from the current one,
                    // so any field not set here goes back to its default.
                    GalreVikDetailsViewState(
                        bankAccount = bankAccount,
                        claimTitle = claimTitle,
                        receipts = uiModels
                    )
                }
            }
        )
    }

    fun onReceiptClicked(receiptUUID: String) {
        sendNavEvent(GalreVikDetailsNavEvent.NavigateToBottomNav(receiptUUID))
    }

    fun navigateBack() {
        sendNavEvent(GalreVikDetailsNavEvent.NavigateBack)
    }

    fun loadFromArgs(args: GalreVikDetailsViewArgs) {
        loadClaimDetails(args.claimUuid, args.bankAccount, args.claimTitle)
    }
}
