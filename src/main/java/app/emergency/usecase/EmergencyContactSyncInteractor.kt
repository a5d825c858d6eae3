/*
 * A coroutine use case that assembles an InternationalInfoModel with the same two reads as the
 * other emergency contact use cases: repository info first, then the team result through
 * InteractorExecutor. Some field names change on the way: usaPhone becomes usaTollFreePhone and
 * announcementBanner becomes announcementBannerText. Only the internationalPlan call-button flag
 * is taken from the team result.
 */
package app.emergency.usecase

import app.common3.DispatcherProvider
import app.data.EmergencyContactRepository
import app.model.InternationalInfoModel
import app.profile.GetLegacyTeamInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams

/**
 * Builds the international plan screen data: numbers, email and banner from the contacts remote
 * configuration, the call button flag from the member's team data.
 */
class EmergencyContactSyncInteractor(
    private val emergencyContactRepository: EmergencyContactRepository,
    private val getMyTeamInteractor: GetLegacyTeamInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, InternationalInfoModel>(dispatcherProvider.dispatcher()) {

    public override suspend fun doWork(params: UseCaseParams): InternationalInfoModel {
        val info = emergencyContactRepository.internationalInfo()
        val emergencyData = InteractorExecutor.execute(getMyTeamInteractor, false)
        // The repository info and the model use different field names, so each field is mapped
        // explicitly here. A field added to either type must also be added to this mapping.
        return InternationalInfoModel(
            internationalPhone = info.internationalPhone,
            usaTollFreePhone = info.usaPhone,
            email = info.email,
            announcementBannerText = info.announcementBanner,
            isCallButtonEnabled = emergencyData.internationalPlan.callButtonEnabled
        )
    }
}
