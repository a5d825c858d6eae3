package ie.mivania.renbetor.data.dto.conclusion

import app.transform.Transformer
import com.squareup.moshi.JsonClass

/**
 * One bullet of a conclusion report: its display text.
 */
@JsonClass(generateAdapter = true)
data class BulletDTO(
    val displayText: String
) : Transformer<String> {
    override fun transform(): String = displayText
}
