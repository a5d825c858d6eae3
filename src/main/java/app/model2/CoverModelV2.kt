/*
 * Holds one plan cover: its code, name and whether it is mandatory.
 */
package app.model2

data class CoverModelV2(
    val coverCode: String,
    val name: String,
    val mandatory: Boolean
)
