/*
 * Holds the content of one event card, with each part nullable so the card view can leave it out,
 * and with value equality written out over all five fields.
 */
package app.dynamic

/**
 * View state of an event card
 */
class EventCardViewState(
    val title: String?,
    val info: String?,
    val callToAction: CallToAction?,
    val subtitle: String?,
    val chips: List<String>?
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventCardViewState

        if (title != other.title) return false
        if (info != other.info) return false
        if (callToAction != other.callToAction) return false
        if (subtitle != other.subtitle) return false
        // List equality compares elements in order, so two states built from separate chip lists
        // holding the same strings are equal.
        if (chips != other.chips) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0 in the hash, which matches equals, where two nulls are equal.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (info?.hashCode() ?: 0)
        result = 31 * result + (callToAction?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (chips?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventCardViewState(title=$title, info=$info, callToAction=$callToAction, subtitle=$subtitle, chips=$chips)"
    }

}
