package app.payments

/**
 * The dashboard's request to decide on the payments entry: force reloads the balances instead of
 * reading the cached ones.
 */
data class DashboardAction(val force: Boolean)
