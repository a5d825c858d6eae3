package app.emergency.usecase

import app.common3.DispatcherProvider
import app.data.EmergencyContactRepository
import app.model.AlvaTiaInfoModel
import app.profile.GetLegacyTeamInteractor
import app.support.PhoneNumberFormatter
import app.support.PhoneNumberFormatter.PhoneNumberInput
import app.usecase.GetAlvatiaConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams

/**
 * Builds the nurse line screen data: the Ireland and rest-of-world numbers and the banner from the
 * nurse line remote configuration, the emergency-data banner from the contacts remote
 * configuration, the call button flag from the member's team data.
 */
class GetAlvaTiaInfoUseCase(
    private val getAlvatiaRemoteConfigInteractor: GetAlvatiaConfig,
    private val getMyTeamInteractor: GetLegacyTeamInteractor,
    private val formatPhoneNumberInteractor: PhoneNumberFormatter,
    private val emergencyContactRepository: EmergencyContactRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, AlvaTiaInfoModel>(dispatcherProvider.dispatcher()) {

    public override suspend fun doWork(params: UseCaseParams): AlvaTiaInfoModel {
        val config = InteractorExecutor.execute(getAlvatiaRemoteConfigInteractor, false)
        val emergencyData = InteractorExecutor.execute(getMyTeamInteractor, false)
        return AlvaTiaInfoModel(
            irelandPhone = formatPhoneNumberInteractor.formatPhone(
                PhoneNumberInput.National(config?.phoneNumber.orEmpty())
            ).toString(),
            worldPhone = formatPhoneNumberInteractor.formatPhone(
                PhoneNumberInput.InternationalPhone(config?.internationalPhoneNumber.orEmpty())
            ).toString(),
            announcementBanner = config?.announcementBanner,
            emergencyDataAnnouncementBanner = emergencyContactRepository.alvaTiaInfo().announcementBanner,
            callButtonEnabled = emergencyData.alvatia.callButtonEnabled
        )
    }
}
