/*
 * Carries a claim and its receipts as the input to the save-claim use case.
 */
package app.claim

import app.claims.GalreVikModel
import app.claims.GalreVikReceiptModel

data class SaveClaimParams(
    val claim: GalreVikModel,
    val receipts: List<GalreVikReceiptModel>
)
