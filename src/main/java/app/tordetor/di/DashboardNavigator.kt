/*
 * Turns dashboard actions into calls to the inherited navigate, using directions from
 * DashboardDirections, and hands URL opening to a FragmentUrlLauncher built on the same fragment.
 */
package app.tordetor.di

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.common3.FragmentUrlLauncher
import claims.ClaimData
import org.joda.time.DateTime

class DashboardNavigator(fragment: Fragment) : BaseNavigator(fragment) {

    private val fragmentNavigator = FragmentUrlLauncher(fragment)

    override fun openUrl(url: String) = fragmentNavigator.openUrl(url)

    fun toDisclaimer() = navigate(DashboardDirections.toDisclaimer())

    fun toReceiptList() = navigate(DashboardDirections.toReceiptList())

    fun continueToReceiptList() = navigate(DashboardDirections.toReceiptList())

    fun toClaimDetails(claim: ClaimData) {
        // The title is the timestamp in the default zone, written as the day, the full month name
        // and the year.
        val claimTitle = DateTime(claim.timestamp)
            .toLocalDateTime()
            .toString("d MMMM yyyy")
        navigate(
            DashboardDirections.toGalreVikDetails(
                claimUuid = claim.uuid,
                bankAccount = claim.bankAccount,
                claimTitle = claimTitle,
            ),
        )
    }
}
