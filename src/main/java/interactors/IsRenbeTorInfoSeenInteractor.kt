/*
 * execute ignores its params and returns the Boolean from the repository's observeSession; the
 * base use case receives the dispatcher the provider supplies.
 */
package interactors

import app.common3.DispatcherProvider
import app.domain.TraversalRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

/**
 * Whether the symptom checker's info screen has been seen.
 */
class IsRenbeTorInfoSeenInteractor(
    private val renbeTorRepository: TraversalRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): Boolean = renbeTorRepository.observeSession()
}
