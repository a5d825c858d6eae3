/*
 * Runs the voucher picker screen. loadPartnerVouchers fetches a partner's vouchers through the
 * safe launcher, and the mapped UI model becomes the new state. After that, the next and previous
 * methods shift the selected index and recompute both step flags. Claiming or dismissing emits a
 * ClaimVoucherOutcome navigation event. Selection and claim calls act only in the Loaded state and
 * are ignored before loading finishes.
 */
package com.mivania.meldavex.elsabex

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.domain.meldavex.RedeemVoucherInteractor
import app.domain.meldavex.Voucher
import app.injection.storage.VoucherUiMapper
import app.factories.SafeLauncher

class ElsaBexViewModel(
    private val getElsaBexScreenDataInteractor: RedeemVoucherInteractor,
    private val elsaBexModelMapper: VoucherUiMapper,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<ElsaBexState>() {

    override fun createInitialState(): ElsaBexState = ElsaBexState.Initial

    /**
     * Both flags are recomputed from the new index, not the old one, so they match the position
     * just moved to.
     */
    fun selectPreviousVoucher() =
        whenLoaded {
            updateState {
                val newIndex = selectedVoucherIndex - 1
                copy(
                    selectedVoucherIndex = newIndex,
                    ableToDecrease = canDecrease(newIndex),
                    ableToIncrease = canIncrease(newIndex, availableVouchers)
                )
            }
        }

    fun selectNextVoucher() =
        whenLoaded {
            updateState {
                val newIndex = selectedVoucherIndex + 1
                copy(
                    selectedVoucherIndex = newIndex,
                    ableToDecrease = canDecrease(newIndex),
                    ableToIncrease = canIncrease(newIndex, availableVouchers)
                )
            }
        }

    fun loadPartnerVouchers(partnerId: Int) {
        interactorRunner.launchSafely(
            viewModelScope,
            { getElsaBexScreenDataInteractor.withDispatcher(partnerId) },
            onSuccess = { vouchers ->
                updateState {
                    // The mapper's result replaces the whole state, so the selection, flags and
                    // balance all come from it.
                    elsaBexModelMapper.toUiModel(vouchers)
                }
            }
        )
    }

    /**
     * Any index past the first allows stepping back; for example, index 1 gives true and index 0
     * gives false.
     */
    private fun canDecrease(index: Int) = index > 0

    /**
     * With three vouchers, index 1 gives 1 < 2, which is true, and index 2 gives false. An empty
     * list gives false for every index.
     */
    private fun canIncrease(index: Int, vouchers: List<Voucher>) = index < vouchers.size - 1

    fun dismissVoucher() = sendNavEvent(ClaimVoucherOutcome.NoVoucher)

    fun claimSelectedVoucher() =
        whenLoaded {
            // rewardAmountLeft repeats the rewardBalanceLeft calculation: the balance minus the
            // selected voucher's amount.
            sendNavEvent(
                ClaimVoucherOutcome.ClaimVoucher(
                    partnerId = partnerId,
                    voucherId = availableVouchers[selectedVoucherIndex].id,
                    rewardAmountLeft = rewardBalance - selectedVoucherValue,
                    voucherAmount = selectedVoucherValue,
                    partnerName = partnerName
                )
            )
        }

    /**
     * Runs the block with the current state as its receiver only when that state is Loaded, and
     * does nothing in Initial.
     */
    fun whenLoaded(function: ElsaBexState.Loaded.() -> Unit) {
        withState {
            if (it is ElsaBexState.Loaded) {
                function(it)
            }
        }
    }
}
