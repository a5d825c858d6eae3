/*
 * Declares four suspend calls: fetching a conclusion report by id, and starting a traversal,
 * answering a question or revisiting one, the last three each returning a TraversalDTO.
 */
package repository2

import app.conclusion2.ReportId
import ie.mivania.renbetor.data.dto.AnswerResponseDTO
import ie.mivania.renbetor.data.dto.RevisitQuestionRequestDTO
import ie.mivania.renbetor.data.dto.TraversalDTO
import ie.mivania.renbetor.data.dto.TraversalRequestDTO
import ie.mivania.renbetor.data.dto.conclusion.ConclusionReportResponseDTO

/**
 * The symptom checker's traversal calls to the backend; a failed call throws FailedRequest.
 */
interface RenbeTorClient {
    suspend fun getConclusionReport(reportId: ReportId): ConclusionReportResponseDTO

    suspend fun createTraversal(request: TraversalRequestDTO): TraversalDTO

    /**
     * Addressed by the traversal's id, as revisitQuestion is.
     */
    suspend fun respondToQuestion(traversalId: String, answers: List<AnswerResponseDTO>): TraversalDTO

    suspend fun revisitQuestion(traversalId: String, request: RevisitQuestionRequestDTO): TraversalDTO
}
