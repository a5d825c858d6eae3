/*
 * Holds traversalId, algoId, nodeId, a question list, optional errors and a completed flag;
 * questions default to empty.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TraversalDTO(
    val traversalId: String,
    val algoId: Int,
    val nodeId: Int,
    val questions: List<H2QuestionDTO> = emptyList(),
    val errors: List<ErrorDTO>? = null,
    val completed: Boolean
)
