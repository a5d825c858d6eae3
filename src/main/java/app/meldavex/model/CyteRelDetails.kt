package app.meldavex.model

import app.domain.meldavex.CyteRel

/**
 * terms and instructions may be null, while availableVouchers is always a list, possibly empty.
 */
data class CyteRelDetails(
    val cyteRel: CyteRel,
    val description: String?,
    val terms: List<*>?,
    val instructions: List<*>?,
    val availableVouchers: List<*>
)
