/*
 * Holds two optional strings, ControlType and Footer, and each one defaults to null when absent.
 */
package ie.mivania.renbetor.data.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DataPropertiesDTO(
        val ControlType: String? = null,
        val Footer: String? = null
)
