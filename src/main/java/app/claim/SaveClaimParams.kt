package app.claim

import app.claims.GalreVikModel
import app.claims.ReceiptModel

data class SaveClaimParams(
    val claim: GalreVikModel,
    val receipts: List<ReceiptModel?>
)
