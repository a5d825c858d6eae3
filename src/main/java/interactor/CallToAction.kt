/*
 * execute ignores its params and sets the repository's call-button flag to true; run() is a
 * parameterless entry that calls the base use case's withDispatcher.
 */
package interactor

import app.common3.DispatcherProvider
import app.domain.TraversalRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

/**
 * Marks the symptom checker's info screen as seen.
 */
class CallToAction(
    private val renbeTorRepository: TraversalRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams) = renbeTorRepository.setCallButtonEnabled(true)

    suspend fun run() = withDispatcher()
}
