/*
 * Builds a ScreeningModel from a screening eligibility check, followed, for eligible users only,
 * by reading the screening remote config and a call-enabled flag. A disabled call still yields an
 * eligible model, with the flag carried inside it.
 */
package app.factories.core

import app.model.ScreeningRemoteConfig
import app.model.SupportService
import app.providers.GetMyTeamEmergencyDataAltUseCase
import app.services.ServiceUtilEligibilitiesUseCase
import app.usecase.GetScreeningConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider
import domain.model.myteam.ScreeningModel

class ScreeningUseCase(
    private val isUserEligibleForScreening: ServiceUtilEligibilitiesUseCase,
    private val getScreeningRemoteConfigInteractor: GetScreeningConfig,
    private val getScreeningCallEnabledInteractor: GetMyTeamEmergencyDataAltUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, ScreeningModel>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(parameters: UseCaseParams): ScreeningModel {
        val serviceType = SupportService.Screening
        val shouldSkipBenefitCheck = false
        
        // The cast fails with an exception if the interactor returns anything other than a
        // Boolean.
        val isEligible = isUserEligibleForScreening.invoke(serviceType, shouldSkipBenefitCheck) as Boolean
        
        return if (isEligible) {
            val screeningRemoteConfig = InteractorExecutor.call(getScreeningRemoteConfigInteractor, false) as ScreeningRemoteConfig
            val isCallEnabled = InteractorExecutor.call(getScreeningCallEnabledInteractor, false) as Boolean
            // A null phone number in the config becomes an empty string, so the eligible model
            // always receives a non-null number.
            ScreeningModel.EligibleForScreening(screeningRemoteConfig.phoneNumber ?: "", isCallEnabled)
        } else {
            ScreeningModel.NotEligibleForScreening
        }
    }

}
