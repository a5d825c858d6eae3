/*
 * Holds optional Properties, read from the key "Properties" in JSON, and a nullable display list
 * that has no default value.
 */
package ie.mivania.renbetor.data.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DataQuestionDTO(
        @Json(name = "Properties") val properties: DataPropertiesDTO? = null,
        val display: List<DisplayDataQuestionDTO>?
)
