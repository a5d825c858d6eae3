/*
 * Maintenance lookup input; isInternetConnected defaults to false when callers omit it.
 */
package app.maintenance

import maintenance2.ScopeType

data class MaintenanceModelParam(
    val isMinVersionSupported: Boolean,
    val scopeType: ScopeType,
    val isInternetConnected: Boolean = false
)
