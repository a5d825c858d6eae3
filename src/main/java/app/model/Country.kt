/*
 * Pairs an integer id with a name; data-class equality compares both fields.
 */
package app.model

data class Country constructor(
    val id: Int,
    val name: String
)
