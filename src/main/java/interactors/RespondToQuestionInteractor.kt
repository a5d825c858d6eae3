/*
 * Passes a Request's traversal id and answers list unchanged to the repository's respondToQuestion
 * and returns the TraversalModel it gives back. Request pairs the two values because the base use
 * case takes one params object.
 */
package interactors

import app.common3.DispatcherProvider
import app.domain.TraversalRepository
import app.traversal.model.Answers
import app.traversal.model.TraversalModel
import app.usecase2.CoroutineUseCase

/**
 * Sends the answers to the current question and returns the traversal's next step.
 */
class RespondToQuestionInteractor(
    private val renbeTorRepository: TraversalRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<RespondToQuestionInteractor.Request, TraversalModel>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: Request): TraversalModel =
        renbeTorRepository.respondToQuestion(params.traversalId, params.answers)

    data class Request(val traversalId: String, val answers: List<Answers>)
}
