/*
 * Carries the six strings of a chosen booking slot and contact details, which ZennoViaNavigator
 * copies into step-4 navigation arguments. Equality is field by field.
 */
package app.zennovia

class BookingIntentModel(
    val startTime: String,
    val endTime: String,
    val staffId: String,
    val mobile: String,
    val email: String,
    val type: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingIntentModel) return false

        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (staffId != other.staffId) return false
        if (mobile != other.mobile) return false
        if (email != other.email) return false
        if (type != other.type) return false

        return true
    }

    /**
     * All fields are non-null, so each hash is folded in directly with the multiplier 31, matching
     * the fields compared in equals.
     */
    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + staffId.hashCode()
        result = 31 * result + mobile.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label differs from the class name, so searching logs must use the string
        // shown here.
        return "WHBookingNavIntentModel(startTime=$startTime, endTime=$endTime, staffId=$staffId, mobile=$mobile, email=$email, type=$type)"
    }
}
