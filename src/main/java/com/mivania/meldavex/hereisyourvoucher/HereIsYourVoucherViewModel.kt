/*
 * Loads a partner's details for a voucher and publishes the result as screen state. The state
 * starts as Loading. loadVoucher fetches the partner through the use case via SafeLauncher in
 * viewModelScope, and on success the mapper's Loaded state replaces it. No failure handler is
 * passed. onRegisterAccountClicked emits the single navigation event.
 */
package com.mivania.meldavex.hereisyourvoucher

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.domain.meldavex.FindMeldavexPartnerUseCase
import app.meldavex.model.CyteRelDetails as RewardPartnerDetails
import app.factories.SafeLauncher

class HereIsYourVoucherViewModel(
    private val getMeldavexPartnerInteractor: FindMeldavexPartnerUseCase,
    private val interactorRunner: SafeLauncher,
    private val hereIsYourVoucherMapper: HereIsYourVoucherMapper
) : BaseViewModel<HereIsYourVoucherState>() {

    override fun createInitialState(): HereIsYourVoucherState =
        HereIsYourVoucherState.Loading

    fun loadVoucher(partnerId: Int, voucherCode: String, validUntilDate: Long) {
        interactorRunner.launchSafely<RewardPartnerDetails>(
            viewModelScope,
            { getMeldavexPartnerInteractor.withDispatcher(partnerId) },
            onSuccess = { results: RewardPartnerDetails ->
                updateState { hereIsYourVoucherMapper.map(results, partnerId, voucherCode, validUntilDate) }
            })
    }

    fun onRegisterAccountClicked() {
        sendNavEvent(HereIsYourVoucherEvent.RegisterAccountClicked)
    }

}
