package app.claim.inject

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.domain.meldavex.RedeemVoucherSaver
import app.factories.SafeLauncher
import app.feature.factory.GetRemoteConfigValueUseCase
import app.feature.factory.SubmitMeldavexUserDataUseCase
import app.usecase2.execute

class MeldavexClaimsViewModel(
    private val getMeldavexRewardEndDateInteractor: GetRemoteConfigValueUseCase,
    private val getMeldaVexUserInteractor: SubmitMeldavexUserDataUseCase,
    private val saveVoucherRewardInteractor: RedeemVoucherSaver,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<MeldavexClaimsViewState>() {

    override fun createInitialState() = MeldavexClaimsViewState()

    fun onDismissClicked() = sendNavEvent(NavigationEvent.NavigateToDone)

    fun onRedeemClicked() = sendNavEvent(NavigationEvent.NavigateToHome)

    fun onBackClicked() = sendNavEvent(NavigationEvent.NavigateBack)

    /**
     * Success and loading updates keep any earlier errorCode.
     */
    fun saveVoucherForLater() {
        interactorRunner.launchSafely(
            viewModelScope,
            block = { execute(saveVoucherRewardInteractor) },
            onError = { error -> updateState { it.copy(meldavexClaimsViewStates = ClaimState.CLAIMS_ERROR, errorCode = error.errorCode) } },
            onSuccess = { updateState { it.copy(meldavexClaimsViewStates = ClaimState.CLAIMS_SAVE_FOR_LATER) } },
            onStart = { updateState { it.copy(meldavexClaimsViewStates = ClaimState.CLAIMS_LOADING) } }
        )
    }

    /**
     * Runs the same save as saveVoucherForLater, but ends in CLAIMS_REDEEM and navigates back.
     */
    fun redeemVoucher() {
        interactorRunner.launchSafely(
            viewModelScope,
            block = { execute(saveVoucherRewardInteractor) },
            onError = { error -> updateState { it.copy(meldavexClaimsViewStates = ClaimState.CLAIMS_ERROR, errorCode = error.errorCode) } },
            onSuccess = {
                updateState { it.copy(meldavexClaimsViewStates = ClaimState.CLAIMS_REDEEM) }
                onBackClicked()
            },
            onStart = { updateState { it.copy(meldavexClaimsViewStates = ClaimState.CLAIMS_LOADING) } }
        )
    }

    /**
     * Starts the balance request first, so this one call loads both values and the balance's
     * CLAIMS_RETRIEVING_DATA comes before the end-date result (started from the end date's start
     * hook, it could land after an end date read at once and leave the sheet retrieving).
     * Balance success leaves the claim state alone, so only the end-date result moves it to
     * CLAIMS_LOADED. A failure in either sets CLAIMS_ERROR.
     */
    fun loadRewardEndDate() {
        loadRewardBalance()
        interactorRunner.launchSafely(
            viewModelScope,
            block = { execute(getMeldavexRewardEndDateInteractor) },
            onError = { error -> updateState { it.copy(meldavexClaimsViewStates = ClaimState.CLAIMS_ERROR, errorCode = error.errorCode) } },
            onSuccess = { rewardEndDate -> updateState { it.copy(meldavexClaimsViewStates = ClaimState.CLAIMS_LOADED, meldavexRewardsEndDate = rewardEndDate) } },
        )
    }

    /**
     * Stores the balance as text through toString. Called alone, it leaves the state at
     * CLAIMS_RETRIEVING_DATA on success.
     */
    fun loadRewardBalance() {
        interactorRunner.launchSafely(
            viewModelScope,
            block = { execute(getMeldaVexUserInteractor).rewardBalance },
            onError = { error -> updateState { it.copy(meldavexClaimsViewStates = ClaimState.CLAIMS_ERROR, errorCode = error.errorCode) } },
            onSuccess = { rewardBalance -> updateState { it.copy(rewardBalance = rewardBalance.toString()) } },
            onStart = { updateState { it.copy(meldavexClaimsViewStates = ClaimState.CLAIMS_RETRIEVING_DATA) } }
        )
    }
}
