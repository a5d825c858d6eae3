/*
 * Backs TraversalRepository by turning domain requests into DTOs, sending them through
 * RenbeTorClient and mapping each returned TraversalDTO with RenbeTorMapper, or the report DTO
 * with transform(). A FailedRequest from the client is rethrown as a domain exception:
 * ConclusionReportException for reports and CreateTraversalException for all three traversal
 * calls. One preference property, renbeTorInfoSeen, is read by observeSession and written by
 * setCallButtonEnabled.
 */
package repository2

import app.conclusion2.ConclusionReport
import app.conclusion2.ReportId
import app.domain.TraversalRepository
import app.preferences.AppPreferences
import app.renbetor.mapper.RenbeTorMapper
import app.traversal.model.Answers
import app.traversal.model.RevisitQuestionRequest
import app.traversal.model.TraversalModel
import app.traversal.model.TraversalRequestModel
import ie.mivania.commonDomain.exceptions.FailedRequest
import ie.mivania.renbetor.data.dto.AnswerResponseDTO
import ie.mivania.renbetor.data.dto.RevisitQuestionRequestDTO
import ie.mivania.renbetor.data.dto.TraversalRequestDTO
import ie.mivania.renbetor.domain.exceptions.ConclusionReportException
import ie.mivania.renbetor.domain.exceptions.CreateTraversalException

class RenbeTorRepository(
    private val traversalMapper: RenbeTorMapper,
    private val sharedPrefsWrapper: AppPreferences,
    private val renbeTorClient: RenbeTorClient,
) : TraversalRepository {
    override suspend fun clearPreferences() = sharedPrefsWrapper.clearRenbeTorPrefs()

    /**
     * Returns the stored preference flag, not any server state.
     */
    override suspend fun observeSession(): Boolean = sharedPrefsWrapper.renbeTorInfoSeen

    override suspend fun getConclusionReport(reportId: ReportId): ConclusionReport {
        try {
            return renbeTorClient.getConclusionReport(reportId).transform()
        } catch (e: FailedRequest) {
            // Only FailedRequest is wrapped here, so any other exception reaches the caller
            // unchanged.
            throw ConclusionReportException(e)
        }
    }

    override suspend fun revisitQuestion(traversalId: String, request: RevisitQuestionRequest): TraversalModel {
        try {
            return renbeTorClient.revisitQuestion(traversalId, RevisitQuestionRequestDTO(request))
                .let { traversalMapper.mapTraversal(it) }
        } catch (e: FailedRequest) {
            // Revisit failures use CreateTraversalException, so by type alone callers cannot tell
            // them from create or respond failures.
            throw CreateTraversalException(e)
        }
    }

    override suspend fun setCallButtonEnabled(value: Boolean) {
        // Writes the same renbeTorInfoSeen property that observeSession reads.
        sharedPrefsWrapper.renbeTorInfoSeen = value
    }

    override suspend fun createTraversal(request: TraversalRequestModel): TraversalModel {
        try {
            return renbeTorClient.createTraversal(TraversalRequestDTO(request))
                .let { traversalMapper.mapTraversal(it) }
        } catch (e: FailedRequest) {
            throw CreateTraversalException(e)
        }
    }

    override suspend fun respondToQuestion(traversalId: String, answers: List<Answers>): TraversalModel {
        try {
            val list = mutableListOf<AnswerResponseDTO>()

            // Each Answers becomes one AnswerResponseDTO in input order, and an empty input list
            // still sends a request with no answers.
            answers.forEach { list.add(AnswerResponseDTO(it)) }

            return renbeTorClient.respondToQuestion(traversalId, list)
                .let { traversalMapper.mapTraversal(it) }
        } catch (e: FailedRequest) {
            throw CreateTraversalException(e)
        }
    }
}
