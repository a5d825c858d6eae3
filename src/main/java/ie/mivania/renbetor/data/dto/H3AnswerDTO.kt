/*
 * Holds one parsed answer: required node, question and answer ids and control type, plus an
 * optional value, checked state, two texts and nested data.
 */
package ie.mivania.renbetor.data.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class H3AnswerDTO(
    val nodeId: Int,
    val questionId: Int,
    val answerId: Int,
    val controlType: String,
    val controlValue: String?,
    val controlChecked: Boolean?,
    val displayText: String?,
    val explanation: String?,
    val data: DataAnswerDTO?
)
