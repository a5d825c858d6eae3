/*
 * Passes a Request's traversal id and RevisitQuestionRequest straight to the repository's
 * revisitQuestion and returns its TraversalModel. The nested Request pairs the two because the
 * base use case takes one params object.
 */
package interactors

import app.common3.DispatcherProvider
import app.domain.TraversalRepository
import app.traversal.model.RevisitQuestionRequest
import app.traversal.model.TraversalModel
import app.usecase2.CoroutineUseCase

/**
 * Goes back to an answered question; the traversal continues from there.
 */
class RevisitQuestionInteractor(
    private val renbeTorRepository: TraversalRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<RevisitQuestionInteractor.Request, TraversalModel>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: Request): TraversalModel =
        renbeTorRepository.revisitQuestion(params.traversalId, params.request)

    data class Request(val traversalId: String, val request: RevisitQuestionRequest)
}
