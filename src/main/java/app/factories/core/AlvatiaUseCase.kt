/*
 * Decides which AlvatiaModel state to show by chaining three interactors on the dispatcher from
 * DispatcherProvider. The steps run in order: a service eligibility check for
 * SupportService.AlvaTia, then a call-enabled flag, then the remote config that carries the phone
 * number. Each step runs only if the previous one passed, so the later interactors are never
 * invoked for ineligible users.
 */
package app.factories.core

import app.model.AlvatiaRemoteConfig
import app.model.SupportService
import app.providers.GetMyTeamEmergencyDataUseCase
import app.services.ServiceUtilEligibilitiesUseCase
import app.usecase.GetAlvatiaConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider
import domain.model.myteam.AlvatiaModel

class AlvatiaUseCase(
    private val isEligibleForServiceInteractor: ServiceUtilEligibilitiesUseCase,
    private val getAlvatiaRemoteConfigInteractor: GetAlvatiaConfig,
    private val getAlvatiaCallEnabledInteractor: GetMyTeamEmergencyDataUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, AlvatiaModel>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(parameters: UseCaseParams): AlvatiaModel {
        val isEligibleForService = isEligibleForServiceInteractor.invoke(
            SupportService.AlvaTia,
            false
        ) as Boolean
        
        return if (!isEligibleForService) {
            AlvatiaModel.AlvatiaNotEligible
        } else {
            // Checked before the remote config is loaded, so a disabled call returns
            // AlvatiaCallDisabled without fetching the phone number.
            val isCallEnabled = InteractorExecutor.call(getAlvatiaCallEnabledInteractor, false) as Boolean
            if (!isCallEnabled) {
                AlvatiaModel.AlvatiaCallDisabled
            } else {
                val remoteConfig = InteractorExecutor.call(getAlvatiaRemoteConfigInteractor, false) as AlvatiaRemoteConfig
                AlvatiaModel.AlvatiaEligible(remoteConfig.phoneNumber)
            }
        }
    }

}
