/*
 * Pairs a nullable banner string with a non-null claim button flag.
 */
package app.claims

data class SSRemoteConfig(
    val announcementBanner: String?,
    val claimButtonEnabled: Boolean,
)
