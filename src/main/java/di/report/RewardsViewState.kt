/*
 * Screen state starts with no partners, zero earned and Loading until loadPartners finishes.
 */
package di.report

data class RewardsViewState(
    val partners: List<PartnerViewData> = emptyList(),
    val earnedValue: Int = 0,
    val state: PartnerState = PartnerState.Loading
)
