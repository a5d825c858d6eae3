package app.entity

/**
 * One benefit of the member's plan as shown in the benefits list.
 */
data class BenefitEntity(
    val heading: String,
    val content: String?,
    val imageCode: String
)
