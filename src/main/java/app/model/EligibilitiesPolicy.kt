/*
 * Describes one policy; OnlineDoctor analytics checks whether its productCode contains "GL".
 */
package app.model

data class EligibilitiesPolicy(
    val product: String?,
    val productCode: String,
    val reference: String,
    val scheme: SchemeData?,
)
