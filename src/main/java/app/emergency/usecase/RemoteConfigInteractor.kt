package app.emergency.usecase

import app.common3.DispatcherProvider
import app.data.RemoteConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import models.UrgentAssistanceModel

/**
 * Reads the general queries line of the urgent assistance screen from the remote configuration's
 * login assistance entry (the same phone and opening hours the contact-us screen shows).
 */
class RemoteConfigInteractor(
    private val remoteConfigRepository: RemoteConfig,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, UrgentAssistanceModel>(dispatcherProvider.dispatcher()) {

    public override suspend fun doWork(params: UseCaseParams): UrgentAssistanceModel {
        val help = remoteConfigRepository.getLoginAssistanceHelp()
        return UrgentAssistanceModel(
            phoneNumber = help.phoneNumber,
            openingHours = help.openingHours
        )
    }
}
