/*
 * Assembles use cases from dependencies the caller supplies. Each provide method passes its
 * arguments, in order, to one constructor and returns a new instance on every call. The factory
 * keeps no state, so the caller decides how the results are reused or scoped, along with the
 * DispatcherProvider they share.
 */
package app.factory.service

import app.data.EvmeRelRepository
import app.common3.DispatcherProvider
import app.factories.core.ChatOpenStatusUseCase
import app.factories.core.MentalHealthUseCase
import app.factories.core.EvmeRelUseCase
import app.services.ChatAvailabilityUseCase
import app.services.ServiceUtilEligibilitiesUseCase
import app.usecase.MaintenanceUtilUseCase
import app.usecase.MentalHealthEapUseCase

class InteractorFactory {

    fun provideChatOpenStatusInteractor(
        getChatOpenStatusInteractor: ChatAvailabilityUseCase,
        getEligibilityAndMaintenanceUtilInteractor: MaintenanceUtilUseCase,
        dispatcherProvider: DispatcherProvider
    ) = ChatOpenStatusUseCase(
        getChatOpenStatusInteractor,
        getEligibilityAndMaintenanceUtilInteractor,
        dispatcherProvider
    )

    fun provideMentalHealthEligibilityInteractor(
        getEligibilityForMentalHealthInteractor: MentalHealthEapUseCase,
        dispatcherProvider: DispatcherProvider
    ) = MentalHealthUseCase(getEligibilityForMentalHealthInteractor, dispatcherProvider)

    /**
     * Arguments go in by position, so the compiler catches a reordered EvmeRelUseCase constructor
     * only where the swapped parameters differ in type.
     */
    fun provideEvmeRelInteractor(
        evmeRelRepository: EvmeRelRepository,
        isUserEligibleForServiceUtilInteractor: ServiceUtilEligibilitiesUseCase,
        dispatcherProvider: DispatcherProvider
    ) = EvmeRelUseCase(
        evmeRelRepository,
        isUserEligibleForServiceUtilInteractor,
        dispatcherProvider
    )
}
