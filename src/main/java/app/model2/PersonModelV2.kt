/*
 * Describes an insured person; plan is a var, so it can be replaced after construction.
 */
package app.model2

data class PersonModelV2 (
    val personId: String,
    val firstName: String?,
    val lastName: String?,
    val gender: GenderData?,
    val dateOfBirth: String?,
    val age: Int,
    var plan: PlanModelV2?,
    val urls: List<LinkModelV2>
)
