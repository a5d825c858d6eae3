package app.claim

import app.claims.ReceiptModel

/** The policy holder's partner id and the claim's receipts. */
data class DependantTypeParams(val partnerId: String, val receipts: List<ReceiptModel>)
