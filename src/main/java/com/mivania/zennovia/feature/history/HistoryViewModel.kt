/*
 * Loads appointment history through the upcoming-appointments use case and publishes it as
 * HistoryViewState. loadHistory runs the use case via SafeLauncher in viewModelScope, setting a
 * loading state on start, then an error, empty or loaded appointments state; the back action
 * becomes a navigation event.
 */
package com.mivania.zennovia.feature.history

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.usecase2.invoke
import app.wh.booking.GetUpcomingAppointmentsUseCase
import com.mivania.zennovia.feature.dashboard.DashboardState
import dashboard.AppointmentViewState
import dashboard.history.HistoryViewState
import javax.inject.Inject

internal class HistoryViewModel @Inject constructor(
    private val getAppointmentsHistoryInteractor: GetUpcomingAppointmentsUseCase,
    private val interactorRunner: SafeLauncher,
): BaseViewModel<HistoryViewState>() {

    override fun createInitialState() = HistoryViewState()

    fun loadHistory(callType: String) {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = getAppointmentsHistoryInteractor::invoke,
            onError = { e ->
                updateState {
                    // Only the appointment state changes on failure; callType keeps its previous
                    // value.
                    it.copy(appointmentsState = DashboardState.ErrorState(e.errorCode))
                }
            },
            onSuccess = { appointmentData ->
                updateState { state ->
                    state.copy(
                        callType = callType,
                        appointmentsState = if (appointmentData.appointments.isEmpty()) {
                            // An empty list gives EmptyState rather than an empty LoadedState.
                            DashboardState.EmptyState
                        } else {
                            DashboardState.LoadedState(
                                appointmentData.appointments.map {
                                    // Each appointment is paired with the same person name from
                                    // the response.
                                    AppointmentViewState(it, appointmentData.personName)
                                }
                            )
                        }
                    )
                }
            },
            onStart = {
                updateState {
                    // Retry goes through here too, so a previous error is replaced by loading.
                    it.copy(appointmentsState = DashboardState.LoadingState)
                }
            }
        )
    }

    fun onToolbarBackClicked() {
        sendNavEvent(HistoryNavEvent.Back)
    }
}
