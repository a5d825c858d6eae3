/*
 * Wraps an optional Properties object, which defaults to null when absent.
 */
package ie.mivania.renbetor.data.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DataAnswerDTO(
        val Properties: DataPropertiesDTO? = null
)
