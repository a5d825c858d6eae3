/*
 * Holds a nullable bank name list and a nullable message title and body.
 */
package app.claims

data class SSBankUpdateRemoteConfig(
    val bankNames: List<String>?,
    val messageTitle: String?,
    val messageBody: String?,
)
