/*
 * Builds the Wh booking use cases and interactors, each from repositories, other use cases and a
 * DispatcherProvider that every provider passes through unchanged. No provider keeps state: each
 * call makes a new instance from its arguments. Several results feed other providers here.
 * GetAppointmentsForPersonUseCase feeds two providers. GetWhRemoteConfigFirstFlagUseCase feeds
 * four. The end slot date use case leads to the end slot use case, which leads to
 * BookingSlotsLoader. So a caller has to build the upstream objects first, and can share one
 * instance between its consumers.
 */
package booking.di

import app.common3.DispatcherProvider
import app.booking2.BookingConfigLoader
import app.booking2.BookingSlotsLoader
import app.person2.GetPersonInteractor
import logging.SendLogInteractor
import app.wh.booking.BookWhAppointmentSlotUseCase
import app.wh.booking.ConfirmWhAppointmentUseCase
import app.wh.booking.GetAppointmentBookingEndSlotDateUseCase
import app.wh.booking.GetAppointmentBookingEndSlotUseCase
import app.wh.booking.GetAppointmentsForPersonUseCase
import app.wh.booking.GetDataForBookingConfirmationInteractor
import app.wh.booking.GetUpcomingAppointmentsUseCase
import app.wh.booking.GetWhRemoteConfigFirstFlagUseCase
import app.wh.booking.GetWhRemoteConfigSecondFlagUseCase
import booking.WhGetDataForStep1Interactor as WhRemoteConfigFetcher
import step2data.WhGetDataForStep2Interactor as WhPersonInteractor
import app.repository.AppointmentRepository
import app.repository.SlotRepository
import app.repository.WhRemoteConfigRepository
import app.usecase.GetPartnerId
import app.usecase.ServiceEligibilityUseCase

class WhInteractorModule {

    /**
     * Wraps a GetAppointmentsForPersonUseCase that must already exist;
     * provideWhAppointmentsInteractor builds it.
     */
    fun provideWhAppointmentsListInteractor(
        whGetAppointmentsInteractor: GetAppointmentsForPersonUseCase,
        dispatcherProvider: DispatcherProvider
    ): GetUpcomingAppointmentsUseCase {
        return GetUpcomingAppointmentsUseCase(
            whGetAppointmentsInteractor,
            dispatcherProvider
        )
    }

    /**
     * Takes the same two inputs as the provider above, in the same order, but returns
     * GetDataForBookingConfirmationInteractor.
     */
    fun provideWhAppointmentsCoordinator(
        whGetAppointmentsInteractor: GetAppointmentsForPersonUseCase,
        dispatcherProvider: DispatcherProvider
    ): GetDataForBookingConfirmationInteractor {
        return GetDataForBookingConfirmationInteractor(
            whGetAppointmentsInteractor,
            dispatcherProvider
        )
    }

    /**
     * Creates the GetAppointmentsForPersonUseCase that the two providers above need, so this one
     * has to run before them.
     */
    fun provideWhAppointmentsInteractor(
        whRepository: AppointmentRepository,
        getPersonInteractor: GetPersonInteractor,
        dispatcherProvider: DispatcherProvider
    ): GetAppointmentsForPersonUseCase {
        return GetAppointmentsForPersonUseCase(
            whRepository,
            getPersonInteractor,
            dispatcherProvider
        )
    }

    /**
     * ConfirmWhAppointmentUseCase takes the same repository, person interactor and dispatcher, in
     * the same order, as GetAppointmentsForPersonUseCase.
     */
    fun provideWhBookingInteractor(
        whRepository: AppointmentRepository,
        getPersonInteractor: GetPersonInteractor,
        dispatcherProvider: DispatcherProvider
    ): ConfirmWhAppointmentUseCase {
        return ConfirmWhAppointmentUseCase(
            whRepository,
            getPersonInteractor, dispatcherProvider
        )
    }

    /**
     * Needs only the dispatcher provider. Its result is a required input to
     * provideGetAppointmentBookingSlotsInteractor.
     */
    fun provideWhGetAppointmentBookingEndSlotDateInteractor(
        dispatcherProvider: DispatcherProvider
    ): GetAppointmentBookingEndSlotDateUseCase {
        return GetAppointmentBookingEndSlotDateUseCase(dispatcherProvider)
    }

    /**
     * Combines the slot repository, the person lookup and the first-flag remote config use case,
     * so provideGetWhRemoteConfigInteractor must run first.
     */
    fun provideWhSlotInteractor(
        whSlotRepository: SlotRepository,
        getPersonInteractor: GetPersonInteractor,
        getWHRemoteConfigInteractor: GetWhRemoteConfigFirstFlagUseCase,
        dispatcherProvider: DispatcherProvider
    ): BookWhAppointmentSlotUseCase {
        return BookWhAppointmentSlotUseCase(
            whSlotRepository,
            getPersonInteractor,
            getWHRemoteConfigInteractor,
            dispatcherProvider
        )
    }

    /**
     * This is the longest chain in the module. It needs the end slot date use case and the
     * first-flag use case already built, and its result in turn feeds
     * provideBookingSlotsLogInteractor.
     */
    fun provideGetAppointmentBookingSlotsInteractor(
        whSlotRepository: SlotRepository,
        whGetAppointmentBookingEndSlotDateInteractor: GetAppointmentBookingEndSlotDateUseCase,
        getWHRemoteConfigInteractor: GetWhRemoteConfigFirstFlagUseCase,
        getPersonIdInteractor: GetPartnerId,
        dispatcherProvider: DispatcherProvider
    ): GetAppointmentBookingEndSlotUseCase {
        return GetAppointmentBookingEndSlotUseCase(
            whSlotRepository,
            whGetAppointmentBookingEndSlotDateInteractor,
            getWHRemoteConfigInteractor,
            getPersonIdInteractor,
            dispatcherProvider
        )
    }

    /**
     * BookingConfigLoader is built from the remote config repository directly, not from either
     * remote config flag use case.
     */
    fun provideEligibilitiesForServiceInteractor(
        whRemoteConfigRepository: WhRemoteConfigRepository,
        getEligibilitiesForServiceUtilInteractor: ServiceEligibilityUseCase,
        dispatcherProvider: DispatcherProvider
    ): BookingConfigLoader {
        return BookingConfigLoader(
            whRemoteConfigRepository,
            getEligibilitiesForServiceUtilInteractor,
            dispatcherProvider
        )
    }

    /**
     * Its result is a constructor input for four other providers in this module: slot booking, end
     * slot lookup, the step-1 fetcher and the slots loader.
     */
    fun provideGetWhRemoteConfigInteractor(
        whRemoteConfigRepository: WhRemoteConfigRepository,
        dispatcherProvider: DispatcherProvider
    ): GetWhRemoteConfigFirstFlagUseCase {
        return GetWhRemoteConfigFirstFlagUseCase(
            whRemoteConfigRepository,
            dispatcherProvider
        )
    }

    /**
     * Built from the same repository and dispatcher as the first-flag use case, but no other
     * provider in this module consumes it.
     */
    fun provideWhRemoteConfigObserver(
        whRemoteConfigRepository: WhRemoteConfigRepository,
        dispatcherProvider: DispatcherProvider
    ): GetWhRemoteConfigSecondFlagUseCase {
        return GetWhRemoteConfigSecondFlagUseCase(
            whRemoteConfigRepository,
            dispatcherProvider
        )
    }

    /**
     * WhRemoteConfigFetcher is an import alias for booking.WhGetDataForStep1Interactor.
     */
    fun provideWhRemoteConfigFetcher(
        whRemoteConfigInteractor: GetWhRemoteConfigFirstFlagUseCase,
        dispatcherProvider: DispatcherProvider
    ): WhRemoteConfigFetcher {
        return WhRemoteConfigFetcher(
            whRemoteConfigInteractor,
            dispatcherProvider
        )
    }

    /**
     * WhPersonInteractor is an import alias for step2data.WhGetDataForStep2Interactor, built here
     * from the person lookup alone.
     */
    fun provideWhPersonInteractor(
        getPersonInteractor: GetPersonInteractor,
        dispatcherProvider: DispatcherProvider
    ): WhPersonInteractor {
        return WhPersonInteractor(
            getPersonInteractor,
            dispatcherProvider
        )
    }

    fun provideBookingSlotsLogInteractor(
        getAppointmentBookingSlotsInteractor: GetAppointmentBookingEndSlotUseCase,
        getWHRemoteConfigInteractor: GetWhRemoteConfigFirstFlagUseCase,
        sendLogInteractor: SendLogInteractor,
        dispatcherProvider: DispatcherProvider
    ): BookingSlotsLoader {
        // The arguments are passed in a different order from the parameter list. The log
        // interactor goes second and the first-flag use case third, to match the
        // BookingSlotsLoader constructor.
        return BookingSlotsLoader(
            getAppointmentBookingSlotsInteractor,
            sendLogInteractor,
            getWHRemoteConfigInteractor,
            dispatcherProvider
        )
    }
}
