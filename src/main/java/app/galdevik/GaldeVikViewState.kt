/*
 * Immutable screen state holding the linked status, partner copy and rewards end date. The helpers
 * treat blank or empty strings as absent.
 */
package app.galdevik


public data class GaldeVikViewState(
    val isLinked: Boolean = false,
    val partnerCopy: String = "",
    val rewardsEndDate: String = ""
) {
    fun hasRewardsEndDate(): Boolean {
        return !rewardsEndDate.isBlank()
    }

    fun isNotLinked(): Boolean {
        return !isLinked
    }

    fun hasPartnerCopy(): Boolean {
        return !partnerCopy.isBlank()
    }
}
