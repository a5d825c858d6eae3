package app.cards

/** The texts of serviceCardWithOptOut, one for each of its elements. */
interface ServiceCardState {
    fun title(): String
    fun subtitle(): String
    fun register(): String
    fun terms(): String
    fun optOut(): String
}
