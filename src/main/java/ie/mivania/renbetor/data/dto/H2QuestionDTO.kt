/*
 * Describes one question, with integer identifiers, optional texts, a required answer list and an
 * optional nested DataQuestionDTO.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class H2QuestionDTO(
    val algoId: Int,
    val nodeId: Int,
    val questionId: Int,
    val header: String?,
    val displayText: String?,
    val title: String?,
    val answers: List<H3AnswerDTO>,
    val explanation: String?,
    val data: DataQuestionDTO?
)
