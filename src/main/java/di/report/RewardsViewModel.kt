/*
 * Loads reward partners and the earned amount through a use case and publishes them as
 * RewardsViewState. loadPartners runs the use case through SafeLauncher in viewModelScope. On
 * success each partner becomes PartnerViewData with a redeem flag, and the state turns Loaded. On
 * failure the state is replaced by an Error.
 */
package di.report

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.domain.meldavex.CyteRel
import app.factories.SafeLauncher
import app.scheduling.factory.getStorageReference
import app.usecase2.execute
import feature.callback.factory.RewardPartnersAndAmountUseCase

class RewardsViewModel(
    private val getMeldavexPartners: RewardPartnersAndAmountUseCase,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<RewardsViewState>() {
    override fun createInitialState() = RewardsViewState()

    /**
     * Maps one domain partner; iconUrl stays null when logoUrl is null, because let is skipped.
     */
    private fun toPartnerViewData(partner: CyteRel, redeemEnabled: Boolean) =
        PartnerViewData(
            id = partner.id,
            iconUrl = partner.logoUrl?.let { it.getStorageReference() },
            name = partner.name,
            inStore = partner.isBrandAvailable,
            online = partner.online,
            redeemEnabled = redeemEnabled
        )

    fun loadPartners() {
        // The error branch builds a new state from defaults instead of copying the current one, so
        // partners and earnedValue that are already shown are cleared.
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { execute(getMeldavexPartners) },
            onError = { updateState { RewardsViewState(state = PartnerState.Error("236")) } },
            onSuccess = {
                updateState { state ->
                    state.copy(
                        partners = it.cyteRel.map { domain ->
                            // A partner can be redeemed once the earned amount reaches its minimum
                            toPartnerViewData(
                                domain,
                                it.rewardAmount >= domain.minAmountAvailableForPartner
                            )
                        },
                        earnedValue = it.rewardAmount,
                        state = PartnerState.Loaded
                    )
                }
            },
        )
    }
}
