/*
 * Either enhanced, with registration flag and policy reference, or not.
 */
package app.usecase

sealed class PolicyStatus {
    data class Enhanced(val isRegistered: Boolean, val policyReference: String) : PolicyStatus()
    object NotEnhanced : PolicyStatus()
}
