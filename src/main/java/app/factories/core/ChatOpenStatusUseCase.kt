/*
 * Turns chat eligibility into an OpeningHoursState. The maintenance-aware eligibility interactor
 * runs first for ChatType.Chat, and only a result other than Ineligible leads to fetching the chat
 * open status through InteractorExecutor.
 */
package app.factories.core

import app.eligibility.state.OpeningHoursState
import app.model.ChatType
import app.model.EligibilityState
import app.services.ChatAvailabilityUseCase
import app.usecase.MaintenanceUtilUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class ChatOpenStatusUseCase(
    private val getChatOpenStatusInteractor: ChatAvailabilityUseCase,
    private val getEligibilityAndMaintenanceUtilInteractor: MaintenanceUtilUseCase,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, OpeningHoursState>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(parameters: UseCaseParams): OpeningHoursState {
        val chatType = ChatType.Chat
        val shouldSkipBenefitCheck = false
        
        val eligibility = getEligibilityAndMaintenanceUtilInteractor.invoke(chatType, shouldSkipBenefitCheck)
        
        // There is no else branch, so this compiles only while every EligibilityState subtype is
        // listed.
        return when (eligibility) {
            is EligibilityState.Eligible, is EligibilityState.UnderMaintenance -> {
                val status = InteractorExecutor.call(getChatOpenStatusInteractor, false)
                OpeningHoursState.Show(status.isOpen, status.openingHours)
            }
            is EligibilityState.Ineligible -> OpeningHoursState.Hidden
        }
    }
}
