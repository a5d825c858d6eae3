/*
 * Bundles a CyteRel with an optional description, terms and instructions, and a non-null voucher
 * list.
 */
package app.meldavex.model

import app.domain.meldavex.CyteRel
import app.domain.meldavex.Voucher

data class CyteRelDetails(
    val cyteRel: CyteRel,
    val description: String?,
    val terms: List<String>?,
    val instructions: List<String>?,
    val availableVouchers: List<Voucher>
)
