/*
 * Runs SetPersonFlagUseCase with two false arguments and returns its result as an
 * EligibilitiesModel, ignoring the params it receives.
 */
package app.usecase

import app.common3.DispatcherProvider
import app.model.EligibilitiesModel
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class ForceEligibilitiesUpdateUseCase(
    private val forceEligibilitiesUpdateUtilInteractor: SetPersonFlagUseCase,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<UseCaseParams, EligibilitiesModel>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: UseCaseParams) = forceUpdate(params)

    /**
     * The as cast throws if the interactor returns anything other than an EligibilitiesModel.
     */
    suspend fun forceUpdate(useCaseParams: UseCaseParams) =
        forceEligibilitiesUpdateUtilInteractor.withDispatcher(false, false) as EligibilitiesModel
}
