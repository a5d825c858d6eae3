/*
 * Implements RenbeTorClient by sending each call to the matching RenbeTorApi method inside
 * executeWithRetry, passing the shared NetworkObserver every time. Results are returned as API
 * DTOs, and RenbeTorRepository maps them to domain models.
 */
package repository2

import app.conclusion2.ReportId
import app.network.NetworkObserver
import app.util.RetryingRequest.executeWithRetry
import ie.mivania.renbetor.data.dto.AnswerResponseDTO
import ie.mivania.renbetor.data.dto.RevisitQuestionRequestDTO
import ie.mivania.renbetor.data.dto.TraversalDTO
import ie.mivania.renbetor.data.dto.TraversalRequestDTO
import ie.mivania.renbetor.data.dto.conclusion.ConclusionReportResponseDTO
import ie.mivania.renbetor.data.net.RenbeTorApi

/**
 * The single NetworkObserver instance is handed to every executeWithRetry call made here.
 */
class RenbeTorRemoteSource(
    private val networkObserver: NetworkObserver,
    private val api: RenbeTorApi
) : RenbeTorClient {
    override suspend fun getConclusionReport(reportId: ReportId): ConclusionReportResponseDTO {
        return executeWithRetry(networkObserver = networkObserver) {
            // Only the raw id string inside the ReportId wrapper reaches the API.
            api.getConclusionReport(reportId.id)
        }
    }

    override suspend fun createTraversal(request: TraversalRequestDTO): TraversalDTO {
        return executeWithRetry(networkObserver = networkObserver) {
            api.createTraversal(request)
        }
    }

    /**
     * All answers for the traversal go to the API as one list in a single call.
     */
    override suspend fun respondToQuestion(
        traversalId: String,
        answers: List<AnswerResponseDTO>
    ): TraversalDTO {
        return executeWithRetry(networkObserver = networkObserver) {
            api.respondToQuestion(traversalId, answers)
        }
    }

    /**
     * traversalId names the traversal, and the request DTO carries the revisit details.
     */
    override suspend fun revisitQuestion(
        traversalId: String,
        request: RevisitQuestionRequestDTO
    ): TraversalDTO {
        return executeWithRetry(networkObserver = networkObserver) {
            api.revisitQuestion(traversalId, request)
        }
    }
}
