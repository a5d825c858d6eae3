package claims

/**
 * What the snap-and-send dashboard shows: whether unsent receipts wait to be claimed, the latest
 * sent claims, and the remote-config banner and claim-button switch.
 */
data class ClaimsData(
    val continueClaim: Boolean,
    val claims: List<ClaimData>,
    val announcementBanner: String?,
    val claimButtonEnabled: Boolean,
)

/** One sent claim as listed on the dashboard: its receipts are named by treatment type. */
data class ClaimData(
    val uuid: String,
    val bankAccount: String,
    val timestamp: Long,
    val total: Float,
    val receipts: List<ReceiptModel>,
)

data class ReceiptModel(val name: String)
