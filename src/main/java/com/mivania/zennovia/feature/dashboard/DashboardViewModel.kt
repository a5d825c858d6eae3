/*
 * Drives a dashboard screen. requestCall stores a call type, loads booking configuration into
 * DashboardViewState and then loads the person's appointments. Click handlers turn user actions
 * into DashboardNavEvent values. Both loads run through interactorRunner.launchSafely in
 * viewModelScope, with onStart, onSuccess and onError callbacks that rewrite state through
 * updateState. Values written by the config load (mode, webFormUrl) and by requestCall (callType)
 * are read later by bookNowClick and viewAppointmentClick, so those clicks act on whatever state
 * the earlier calls left behind.
 */
package com.mivania.zennovia.feature.dashboard

import androidx.lifecycle.viewModelScope
import app.wh.booking.GetAppointmentsForPersonUseCase
import dashboard.AppointmentViewState
import app.booking2.BookingConfigLoader
import app.dratevo.BookingMetadata
import app.usecase2.invoke
import app.factories.SafeLauncher
import logging.SendLogInteractor
import logging.SendLogRequest
import app.common3.BaseViewModel

internal class DashboardViewModel(
        private val getDataForDashboardInteractor: BookingConfigLoader,
        private val getAppointmentsInteractor: GetAppointmentsForPersonUseCase,
        private val interactorRunner: SafeLauncher,
        private val sendLogInteractor: SendLogInteractor
) : BaseViewModel<DashboardViewState>() {



    override fun createInitialState(): DashboardViewState {
        return DashboardViewState()
    }

    /**
     * Branches on the mode stored by the last successful config load. NATIVE and DISABLED lead to
     * the same navigation, and any other mode does nothing.
     */
    fun bookNowClick() {
        withState { state ->
            when (state.mode) {

                BookingMetadata.NATIVE,
                BookingMetadata.DISABLED -> {
                    sendNavEvent(DashboardNavEvent.NavigateToBooking)
                }

                BookingMetadata.WEB_FORM -> {
                    // loadAppointments only hands a log send to interactorRunner. The navigation
                    // then uses the webFormUrl last stored by a successful config load in
                    // requestCall.
                    loadAppointments()
                    sendNavEvent(DashboardNavEvent.NavigateToWebFormUrl(state.webFormUrl))
                }

                else -> {
                    // IGNORE
                }
            }
        }
    }

    /**
     * Moves appointmentsState to LoadingState on start, then to ErrorState carrying the error
     * code, to EmptyState, or to LoadedState.
     */
    fun loadDashboard() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getAppointmentsInteractor.invoke()
            },
            onError = { error ->
                updateState { it.copy(appointmentsState = DashboardState.ErrorState(error.errorCode)) }
            },
            onSuccess = { appointments ->
                updateState { s ->
                    val list = appointments.appointments
                    // An empty list gives EmptyState. Otherwise at most VISIBLE_LIMIT entries are
                    // kept in their original order, so five appointments yield a LoadedState of
                    // the first three, each paired with the response's single personName.
                    s.copy(
                        appointmentsState =
                            if (list.isEmpty())
                                DashboardState.EmptyState
                            else
                                DashboardState.LoadedState(
                                    list
                                        .take(VISIBLE_LIMIT)
                                        .map {
                                            AppointmentViewState(
                                                it,
                                                appointments.personName
                                            )
                                        }
                                )
                    )
                }
            },
            onStart = { updateState { it.copy(appointmentsState = DashboardState.LoadingState) } }
        )
    }




    fun requestCall(callType: String) {
        // The call type is stored before the config load starts, so viewAppointmentClick can read
        // it even when that load fails.
        updateState {
            it.copy(callType = callType)}
        // On success every configuration field is copied into state and loading is cleared. On
        // failure loading is cleared and the error code is kept, so config fields from an earlier
        // successful load stay as they were.
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getDataForDashboardInteractor.invoke()
            },
            onError = { error ->
                updateState { it.copy(loading = false, error = error.errorCode) }
            },

            onSuccess = { data ->
                updateState {
                    it.copy(
                        loading = false,
                        webFormUrl = data.webFormUrl,
                        cardDescription = data.cardDescription,
                        announcementBanner = data.announcementBanner,
                        bottomSection = it.bottomSection.copy(
                            data.whatWeDontTreat as List<String>?,
                            data.whatWeTreatItems as List<String>,
                            data.whatWeDoCopy,
                            data.registrationProcess,
                            data.yourConsultation1,
                            data.yourConsultation2,
                            data.yourConsultation3,
                            data.yourConsultation4
                        ),
                        mode = data.mode,
                        policyNumber = data.policyNumber,
                        openingHours = data.openingHours
                    )
                }
            },
            onStart = {
                updateState { it.copy(loading = true) }
            }
        )
        // loadDashboard is called straight after the config load is handed to interactorRunner, so
        // one requestCall issues both requests.
        loadDashboard()
    }

    fun viewHistoryClick() {
        sendNavEvent(DashboardNavEvent.NavigateToHistory)
    }

    /**
     * Only sends SendLogRequest(122) through sendLogInteractor. The success callback is empty and
     * no onError is passed.
     */
    fun loadAppointments(){
        interactorRunner.launchSafely(
            viewModelScope,
            block = {
                 sendLogInteractor.invoke(SendLogRequest(122))

            },
            onSuccess = {

            }
        )


    }

    /**
     * callType comes from the current state, meaning the value last passed to requestCall, and not
     * from the appointment itself.
     */
    fun viewAppointmentClick(appointment: AppointmentViewState) {
        sendNavEvent(
            DashboardNavEvent.NavigateToBookingConfirmation(
                bookingId = appointment.model.bookingId,
                startDateTime = appointment.model.startDateTime,
                endDateTime = appointment.model.endDateTime,
                callType = currentState().callType,
                patientName = appointment.patientName
            )
        )
    }

    fun onToolbarBackClicked() {
        sendNavEvent(DashboardNavEvent.NavigateBack)
    }

    companion object {
        /**
         * Caps how many appointments loadDashboard puts into LoadedState.
         */
        private const val VISIBLE_LIMIT = 3
    }
}
