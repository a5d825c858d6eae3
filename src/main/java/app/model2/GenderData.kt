package app.model2

/**
 * A policy member's gender as the policy models hold it.
 */
enum class GenderData {
    Male,
    Female
}
