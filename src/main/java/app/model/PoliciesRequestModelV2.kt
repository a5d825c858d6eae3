/*
 * Immutable value pairing a person id with an includePastFutureOffset flag.
 */
package app.model

data class PoliciesRequestModelV2(
    val personId: String,
    val includePastFutureOffset: Boolean
)
