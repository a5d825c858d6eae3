package app.galdevik

import app.text.StringChecks

public data class GaldeVikViewState(
    val isLinked: Boolean = false,
    val partnerCopy: String = "",
    val rewardsEndDate: String = ""
) {
    /**
     * Both checks go through StringChecks.isBlank, which decides what counts as missing text.
     */
    fun hasRewardsEndDate(): Boolean {
        return !StringChecks.isBlank(rewardsEndDate)
    }

    fun isNotLinked(): Boolean {
        return !isLinked
    }

    fun hasPartnerCopy(): Boolean {
        return !StringChecks.isBlank(partnerCopy)
    }
}
