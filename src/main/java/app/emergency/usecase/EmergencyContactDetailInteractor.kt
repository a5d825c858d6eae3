/*
 * A coroutine use case that merges two sources into one SwiftcareInfoScreenData: contact details
 * read from EmergencyContactRepository and a call-button flag from the team interactor. doWork
 * reads the repository first. It then runs the team interactor synchronously through
 * InteractorExecutor and builds the result from both. The params are not read.
 */
package app.emergency.usecase

import app.common3.DispatcherProvider
import app.data.EmergencyContactRepository
import app.model.SwiftcareInfoScreenData
import app.profile.GetLegacyTeamInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams

/**
 * Builds the Swiftcare screen data: phone, website and banner from the contacts remote
 * configuration, the call button flag from the member's team data.
 */
class EmergencyContactDetailInteractor(
    private val emergencyContactRepository: EmergencyContactRepository,
    private val getMyTeamInteractor: GetLegacyTeamInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, SwiftcareInfoScreenData>(dispatcherProvider.dispatcher()) {

    public override suspend fun doWork(params: UseCaseParams): SwiftcareInfoScreenData {
        val info = emergencyContactRepository.swiftcareInfo()
        // This runs after the repository read. A failure in either step propagates out of doWork,
        // so no partly filled screen data is returned.
        val emergencyData = InteractorExecutor.execute(getMyTeamInteractor, false)
        return SwiftcareInfoScreenData(
            phoneNumber = info.phone,
            url = info.website,
            announcementBanner = info.announcementBanner,
            callButtonEnabled = emergencyData.swiftcare.callButtonEnabled
        )
    }
}
