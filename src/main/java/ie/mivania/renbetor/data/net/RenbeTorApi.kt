/*
 * Retrofit declarations for chat-traversal sessions: create a traversal, answer its questions,
 * revisit an earlier question and fetch the conclusion report. The last three address an existing
 * traversal by the id in their path. Every call suspends and returns a Retrofit Response, so HTTP
 * errors arrive as unsuccessful responses rather than exceptions, and callers must check them.
 */
package ie.mivania.renbetor.data.net

import ie.mivania.renbetor.data.dto.AnswerResponseDTO
import ie.mivania.renbetor.data.dto.RevisitQuestionRequestDTO
import ie.mivania.renbetor.data.dto.TraversalDTO
import ie.mivania.renbetor.data.dto.TraversalRequestDTO
import ie.mivania.renbetor.data.dto.conclusion.ConclusionReportResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RenbeTorApi {

    @POST("api/v2/chattraversals")
    suspend fun createTraversal(
        @Body traversalRequestDTO: TraversalRequestDTO,
    ): Response<TraversalDTO>

    /**
     * The answers travel as a list, so one request can carry several answered questions.
     */
    @POST("api/v2/chattraversals/{traversalId}/respond")
    suspend fun respondToQuestion(
        @Path("traversalId") traversalId: String,
        @Body answeredQuestions: List<AnswerResponseDTO>,
    ): Response<TraversalDTO>

    @GET("api/v2/chattraversals/{traversalId}/conclusion-report")
    suspend fun getConclusionReport(
        @Path("traversalId") id: String,
    ): Response<ConclusionReportResponseDTO>

    @POST("api/v2/chattraversals/{traversalId}/revisit")
    suspend fun revisitQuestion(
        @Path("traversalId") traversalId: String,
        @Body revisitQuestionRequestDTO: RevisitQuestionRequestDTO,
    ): Response<TraversalDTO>
}
