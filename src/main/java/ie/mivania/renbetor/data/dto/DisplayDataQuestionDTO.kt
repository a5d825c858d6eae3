/*
 * Carries a header and its integer answers, which are read and written by
 * DisplayDataQuestionDTOJsonAdapter.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisplayDataQuestionDTO(
    val header: String,
    val answers: List<Int>
)
