/*
 * Loads the claim summary through the use case on the view model's scope and writes either the
 * result or the error code into the dashboard view state. Click handlers only turn user actions
 * into navigation events, which the hosting view observes and routes.
 */
package com.mivania.tordetor.subfeature.dashboard

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.usecase2.execute
import claims.ClaimSummaryUseCase
import app.tordetor.di.ClaimItemViewState
import app.tordetor.di.SSDashboardViewState as DashboardViewState
import app.factories.SafeLauncher

class DashboardViewModel(
    private val getDataForSSDashboardInteractor: ClaimSummaryUseCase,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<DashboardViewState>() {

    override fun createInitialState(): DashboardViewState = DashboardViewState()

    /**
     * Each call starts a new launch. On success, only the four summary fields are replaced, with
     * each claim wrapped in a ClaimItemViewState. All other state fields keep their values through
     * copy.
     */
    fun loadData() {
        interactorRunner.launchSafely(scope = viewModelScope,
            block = { getDataForSSDashboardInteractor.execute() },
            onError = { error -> updateState { it.copy(errorCode = error.errorCode) } },
            onSuccess = { data ->
            updateState {
                it.copy(
                    continueClaim = data.continueClaim,
                    claims = data.claims.map { ClaimItemViewState(it) },
                    announcementBanner = data.announcementBanner,
                    claimButtonEnabled  = data.claimButtonEnabled
                )
            }
        })
    }

    /**
     * These handlers only emit events, and SSDashboardView's observer decides where each one
     * leads. For example, onMakeClaimClick sends InternationalTile, which ends at
     * router.toReceiptList.
     */
    fun onClaimingInfoClick() = sendNavEvent(SyviNorDashboardNavEvent.EnquiryTile)
    fun onContinueClaimClick() = sendNavEvent(SyviNorDashboardNavEvent.ContinueAction)
    fun onMakeClaimClick() = sendNavEvent(SyviNorDashboardNavEvent.InternationalTile)
    fun onNavigateBack() = sendNavEvent(SyviNorDashboardNavEvent.AbroadTileModel)
    fun onViewClaimDetailsClick(claim: ClaimItemViewState) = sendNavEvent(SyviNorDashboardNavEvent.WelvoToTile(claim.model))
}
