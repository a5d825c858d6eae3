package ie.mivania.renbetor.data.dto.conclusion

import com.squareup.moshi.JsonClass
import app.conclusion2.Conclusion
import app.transform.Transformer

/**
 * Conclusion data transfer object.
 */
@JsonClass(generateAdapter = true)
data class ConclusionDTO(
    /** List of bullet points. */
    val bullets: List<BulletDTO>,
    /** Text of the conclusion. */
    val displayText: String,
    /** _[OPTIONAL]_ Explanation or rationale behind the conclusion. */
    val explanation: String?
) : Transformer<Conclusion> {
    /**
     * Transform [ConclusionDTO] to a [Conclusion] representation.
     */
    override fun transform(): Conclusion = Conclusion(
        bullets = bullets.map { bullet -> bullet.transform() },
        text = displayText,
        explanation = explanation
    )
}
