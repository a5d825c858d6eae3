/*
 * Pairs a rel value with a URL path; PersonModelV2 holds a list of these.
 */
package app.model2

data class LinkModelV2 (
    val rel: String,
    val urlPath: String
)
