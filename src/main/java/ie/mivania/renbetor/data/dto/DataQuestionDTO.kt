package ie.mivania.renbetor.data.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * display has no default, so direct callers must always pass it, even as null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class DataQuestionDTO(
        val Properties: DataPropertiesDTO? = null,
        val display: List<DisplayDataQuestionDTO>?
)
