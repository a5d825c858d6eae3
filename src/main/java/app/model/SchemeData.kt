/*
 * Scheme identifiers an EligibilitiesPolicy may carry; either value may be null.
 */
package app.model

data class SchemeData(
    val reference: String?,
    val mobAppSchemeName: String?,
)
