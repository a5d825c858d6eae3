package app.balances

/**
 * What the member owes, one entry per policy.
 */
data class PayableBalances(val content: List<PayableBalancesContent>)
