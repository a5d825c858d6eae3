/*
 * Holds the state and navigation events for an authenticated screen. It loads screen data into
 * state, turns a service-coverage result into a cover-check event, and routes a destination either
 * to a link or to a graph id. It also registers for notifications and runs a once-a-second ticker
 * that sets shouldLogout. Interactor calls go through interactorRunner.launchSafely in
 * viewModelScope, and their results are handled only in onSuccess. lastTimestamp and
 * refreshEnabled are read on every tick, so a change to either takes effect at the next tick.
 */
package com.mivania.app.navigation.authenticated

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.model.ServiceStatus
import app.navigation2.BaseFeatureViewData
import app.profile.RegisterDeviceTokenInteractor
import app.resources2.ResourceIds
import app.resources3.EligibilityStatus
import app.usecase.ServiceCoverageUseCase
import app.usecase2.execute
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import syvinor.SyviNorUseCase

class AuthenticatedViewModel(
    private val getDataForAuthenticatedViewScreenInteractor: SyviNorUseCase,
    private val registerPartnerNotificationsInteractor: RegisterDeviceTokenInteractor,
    private val getCoverCheckEligibilityInteractor: ServiceCoverageUseCase,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<BaseFeatureViewData>() {

    /**
     * Holds the running ticker coroutine; it is null until startTicker first runs.
     */
    private var refreshJob: Job? = null
    /**
     * Set at construction; the ticker measures five minutes from this value, so moving it forward
     * restarts the window.
     */
    var lastTimestamp = System.currentTimeMillis()
    /**
     * When false, ticks still arrive but never set shouldLogout.
     */
    var refreshEnabled: Boolean = true

    companion object;

    override fun createInitialState(): BaseFeatureViewData = BaseFeatureViewData()

    // Emits the current time once a second, starting after the first second
    private fun createTickerFlow(): Flow<Long> = flow {
        delay(1000L)
        while (true) {
            emit(System.currentTimeMillis())
            delay(1000L)
        }
    }

    fun fetchAuthenticatedData() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getDataForAuthenticatedViewScreenInteractor.execute()
            },
            onSuccess = { model ->
                updateState { BaseFeatureViewData(model) }
            }
        )
    }

    fun checkCoverEligibility() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getCoverCheckEligibilityInteractor.execute()
            },
            onSuccess = { status ->
                when (status) {
                    is ServiceStatus.Operational -> {
                        sendNavEvent(
                            NavEvent.CoverCheckNav(
                                true
                            )
                        )
                    }

                    is ServiceStatus.Closed -> {
                        sendNavEvent(
                            NavEvent.CoverCheckNav(
                                false
                            )
                        )
                    }

                    is ServiceStatus.UnderMaintenance -> {
                        sendNavEvent(
                            NavEvent.CoverCheckNav(
                                false
                            )
                        )
                    }

                    else -> {}
                }
            }
        )
    }

    /**
     * A UnderMaintenance view state turns a matching destination into a link. For example,
     * snap_send_home_view with an UnderMaintenance syviNorViewState sends LinkNav with its
     * description. Any other state type makes the safe cast null, which falls through to NavGraph.
     */
    fun onNavigate(destinationId: Int) {
        val snapModel =
            stateLiveData.value?.syviNorViewState as? EligibilityStatus.UnderMaintenance
        val meldavexModel =
            stateLiveData.value?.meldavexViewState as? EligibilityStatus.UnderMaintenance
        if (destinationId == ResourceIds.snap_send_home_view && snapModel != null) {
            sendNavEvent(NavEvent.LinkNav(snapModel.description))
        } else if (destinationId == ResourceIds.meldavex_loading && meldavexModel != null) {
            sendNavEvent(NavEvent.LinkNav(meldavexModel.description))
        } else {
            sendNavEvent(NavEvent.NavGraph(destinationId))
        }
    }

    fun registerPartnerNotifications() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                registerPartnerNotificationsInteractor.execute()
            },
            onSuccess = {
            }
        )
    }

    fun startTicker() {
        // Cancels the earlier ticker so that two collectors never run at once.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // With lastTimestamp 0, a tick at 300,000 is not past the limit because the check is
            // strict, and a tick at 301,000 sets shouldLogout. The update then repeats on every
            // later tick until lastTimestamp moves or refreshEnabled turns false.
            createTickerFlow().collect { timestamp ->
                // Check if 5 minutes have passed since lastTimestamp
                if (refreshEnabled &&
                    lastTimestamp + 300_000 < timestamp
                ) {
                    // Logout after 5 min
                    updateState { it.copy(shouldLogout = true) }
                }
            }
        }
    }

    fun stopTicker() {
        refreshJob?.cancel()
    }
}
