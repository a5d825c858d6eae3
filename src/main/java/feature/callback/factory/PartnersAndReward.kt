package feature.callback.factory

import app.domain.meldavex.CyteRel

/**
 * rewardAmount carries the user's balance, not a total over cyteRel.
 */
data class PartnersAndReward(
    val cyteRel: List<CyteRel>,
    val rewardAmount: Int
)
