/*
 * Pairs a claim with its receipts as input to SubmitClaimInteractor.
 */
package app.claim

import app.claims.GalreVikModel
import app.claims.GalreVikReceiptModel

data class SubmitClaimParams(
    val claim: GalreVikModel,
    val receipts: List<GalreVikReceiptModel>,
)
