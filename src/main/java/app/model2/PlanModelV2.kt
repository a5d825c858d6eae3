/*
 * Describes a plan by code and name, with its list of CoverModelV2 covers.
 */
package app.model2

data class PlanModelV2(
    val planCode: String,
    val planName: String,
    val covers: List<CoverModelV2>
)
