/*
 * Bundles a partner, the user's reward balance, vouchers, and formatted instructions/terms text.
 */
package app.domain.meldavex

data class ElsaBexModel(
    val cyteRel: CyteRel,
    val rewardBalance: Int,
    val availableVouchers: List<Voucher>,
    val instructions: String?,
    val terms: String?
) {
}
