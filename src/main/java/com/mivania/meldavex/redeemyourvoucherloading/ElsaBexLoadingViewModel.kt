/*
 * Claims a voucher and reports the outcome through view state and navigation events. loadData
 * marks the state as loading, reads the voucher and partner ids from the current state and hands
 * them to claimVoucher. claimVoucher runs the claim use case through SafeLauncher in
 * viewModelScope, passing it only the voucher id. A failure sends a tracking event and stores an
 * error status; a success sends a navigation event carrying the voucher code and expiry date.
 * resetState restores the defaults.
 */
package com.mivania.meldavex.redeemyourvoucherloading

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import javax.inject.Inject
import app.factories.SafeLauncher
import app.domain.meldavex.ClaimMeldavexVoucherUseCase

class ElsaBexLoadingViewModel @Inject constructor(
    private val claimVoucherInteractor: ClaimMeldavexVoucherUseCase,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<ElsaBexLoadingViewState>() {

    override fun createInitialState() = ElsaBexLoadingViewState()

    fun loadData() {
        updateState { it.copy(loadingState = LoadStatus.Loading) }

        withState { viewState ->
            claimVoucher(
                voucherId = viewState.voucherId,
                partnerId = viewState.partnerId
            )
        }
    }

    fun claimVoucher(voucherId: Int, partnerId: Int) {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { claimVoucherInteractor.withDispatcher(voucherId) },
            onError = { e ->
                sendNavEvent(
                    RedeemEvent.TrackError(errorMessage = e.message.orEmpty())
                )
                updateState {
                    // The ids are written back because loadData reads them from state, so a later
                    // loadData call retries the same voucher and partner.
                    it.copy(
                        loadingState = LoadStatus.Error(errorCode = e.errorCode),
                        partnerId = partnerId,
                        voucherId = voucherId
                    )
                }
            },
            onSuccess = { voucher ->
                sendNavEvent(
                    RedeemEvent.NavigateToHereIsYourVoucher(
                        partnerId = partnerId,
                        voucherCode = voucher.code,
                        validUntil = voucher.expireDate
                    )
                )
            }
        )
    }

    fun resetState() {
        // Returns to the defaults: a Loading status and both ids set to zero.
        updateState { createInitialState() }
    }
}
