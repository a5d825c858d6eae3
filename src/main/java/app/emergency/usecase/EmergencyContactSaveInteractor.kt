/*
 * A coroutine use case that assembles a WorldAssistanceInfoModel. doWork first reads the world
 * assistance info from EmergencyContactRepository, then runs the team interactor through
 * InteractorExecutor. It copies five contact fields and the banner from the first source and only
 * the call-button flag from the second. Its params are not read.
 */
package app.emergency.usecase

import app.common3.DispatcherProvider
import app.data.EmergencyContactRepository
import app.model.WorldAssistanceInfoModel
import app.profile.GetLegacyTeamInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams

/**
 * Builds the world assistance screen data: numbers, emails and banner from the contacts remote
 * configuration, the call button flag from the member's team data.
 */
class EmergencyContactSaveInteractor(
    private val emergencyContactRepository: EmergencyContactRepository,
    private val getMyTeamInteractor: GetLegacyTeamInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, WorldAssistanceInfoModel>(dispatcherProvider.dispatcher()) {

    public override suspend fun doWork(params: UseCaseParams): WorldAssistanceInfoModel {
        val info = emergencyContactRepository.worldAssistInfo()
        // Only the worldAssistance part of this team result is used. The same result type also
        // carries the swiftcare, internationalPlan and alvatia flags that the sibling use cases
        // read.
        val emergencyData = InteractorExecutor.execute(getMyTeamInteractor, false)
        return WorldAssistanceInfoModel(
            usCanadaPhone = info.usCanadaPhone,
            worldPhone = info.worldPhone,
            worldEmail = info.worldEmail,
            multiTripPhone = info.multiTripPhone,
            multiTripEmail = info.multiTripEmail,
            callButtonEnabled = emergencyData.worldAssistance.callButtonEnabled,
            announcementBanner = info.announcementBanner
        )
    }
}
