/*
 * Binds the use case to one algorithm: the short code comes in through the constructor, so each
 * execute ignores its params and asks the repository to create a traversal for that same code.
 */
package interactors

import app.common3.DispatcherProvider
import app.domain.TraversalRepository
import app.traversal.model.TraversalModel
import app.traversal.model.TraversalRequestModel
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

/**
 * Starts a traversal of the symptom checker's algorithm, named by its short code.
 */
class GetTraversalInteractor(
    private val renbeTorRepository: TraversalRepository,
    private val shortCode: String,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, TraversalModel>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): TraversalModel =
        renbeTorRepository.createTraversal(TraversalRequestModel(shortCode))
}
