/*
 * A repository contract whose seven operations are all suspend functions, so every caller must run
 * inside a coroutine. Three of them, createTraversal, respondToQuestion and revisitQuestion,
 * return a TraversalModel. The last two of those take the traversal id as a plain string.
 */
package app.domain

import app.conclusion2.ConclusionReport
import app.conclusion2.ReportId
import app.traversal.model.Answers
import app.traversal.model.RevisitQuestionRequest
import app.traversal.model.TraversalModel
import app.traversal.model.TraversalRequestModel

/**
 * The symptom checker's traversals, conclusion reports and its info-seen flag.
 */
interface TraversalRepository {
    suspend fun clearPreferences()
    suspend fun observeSession(): Boolean
    suspend fun getConclusionReport(reportId: ReportId): ConclusionReport
    suspend fun revisitQuestion(traversalId: String, request: RevisitQuestionRequest): TraversalModel
    suspend fun setCallButtonEnabled(value: Boolean)
    suspend fun createTraversal(request: TraversalRequestModel): TraversalModel
    suspend fun respondToQuestion(traversalId: String, answers: List<Answers>): TraversalModel
}
