/*
 * execute ignores its params and returns what the config repository's loadConfig gives; run() is a
 * parameterless entry that calls withDispatcher from the base CoroutineUseCase.
 */
package interactor

import app.common3.DispatcherProvider
import app.domain.SymptomCheckerConfigRepository
import app.traversal.model.FurtherInfo
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

/**
 * Reads the symptom checker's further-information texts from the remote config.
 */
class DashboardAction(
    private val renbeTorRCRepo: SymptomCheckerConfigRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, FurtherInfo>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): FurtherInfo = renbeTorRCRepo.loadConfig()

    suspend fun run(): FurtherInfo = withDispatcher()
}
