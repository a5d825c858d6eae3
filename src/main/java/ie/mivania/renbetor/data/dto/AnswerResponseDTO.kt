/*
 * Carries one answer as a JSON object with the keys nodeId, questionId, answerId and value. A
 * second constructor builds it from an Answers model.
 */
package ie.mivania.renbetor.data.dto

import androidx.annotation.Keep
import app.traversal.model.Answers
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AnswerResponseDTO(
        @Json(name = "nodeId")
         val nodeId: Int,
        @Json(name = "questionId")
         val questionId: Int,
        @Json(name = "answerId")
         val answerId: Int,
        @Json(name = "value")
         val answerValue: String,
) {
    /**
     * A null answerValue from Answers becomes an empty string, because the JSON value field is
     * non-null.
     */
    constructor(answer: Answers): this(
            nodeId = answer.nodeId,
            questionId = answer.questionId,
            answerId = answer.answerId,
            answerValue = answer.answerValue?:"",
    )
}
