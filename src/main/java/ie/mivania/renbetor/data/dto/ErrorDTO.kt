package ie.mivania.renbetor.data.dto

import com.squareup.moshi.JsonClass

/**
 * A traversal error the backend reports against one question.
 */
@JsonClass(generateAdapter = true)
data class ErrorDTO(
    val questionId: String,
    val text: String
)
