/*
 * Maps the eligibility and maintenance result for ChatType.MentalHealthEap onto a ViewState,
 * ignoring its params: ineligible gives Loading, while eligible and under maintenance both give
 * Idle.
 */
package app.usecase

import app.common3.DispatcherProvider
import app.model.ChatType
import app.model.EligibilityState
import app.model.ViewState
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class MentalHealthEapUseCase(
    private val getEligibilitieMaintenanceUtilInteractor: MaintenanceUtilUseCase,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<UseCaseParams, ViewState>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: UseCaseParams) = getMentalHealthEap(params)

    suspend fun getMentalHealthEap(useCaseParams: UseCaseParams): ViewState {
        // Because Eligible and UnderMaintenance both map to Idle, callers cannot tell them apart
        // from this result.
        return when (getEligibilitieMaintenanceUtilInteractor.withDispatcher(ChatType.MentalHealthEap, false)) {
            is EligibilityState.Ineligible -> ViewState.Loading
            is EligibilityState.Eligible,
            is EligibilityState.UnderMaintenance -> ViewState.Idle
        }
    }
}
