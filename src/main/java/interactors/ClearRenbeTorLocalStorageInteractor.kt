package interactors

import app.common3.DispatcherProvider
import app.domain.TraversalRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

/**
 * Clears the symptom checker's locally stored data (its preferences, e.g. the info-seen flag)
 * when the user's data is wiped.
 */
class ClearRenbeTorLocalStorageInteractor(
    private val renbeTorRepository: TraversalRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams) = renbeTorRepository.clearPreferences()
}
