/*
 * Dashboard screen state: by default there are no claims, no error or banner, and a disabled claim
 * button.
 */
package app.tordetor.di

data class SSDashboardViewState(
    val continueClaim: Boolean = false,
    val claims: List<ClaimItemViewState> = emptyList(),
    val errorCode: String? = null,
    val announcementBanner: String? = null,
    val claimButtonEnabled: Boolean = false,
    val initiallyExpanded: Boolean = false,
)
