/*
 * Immutable partner record: identity, logo, availability flags, and minimum partner amount
 * (default 0).
 */
package app.domain.meldavex

data class CyteRel(
    val id: Int,
    val logoUrl: String?,
    val name: String,
    val isBrandAvailable: Boolean,
    val inStore: Boolean,
    val online: Boolean,
    val minAmountAvailableForPartner: Int = 0,

    ) {
}
