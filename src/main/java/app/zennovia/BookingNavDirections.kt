/*
 * Builds NavDirections for two booking transitions: choose-time to the cancel-booking journey, and
 * step 3 to step 4. The companion factories are what ZennoViaNavigator calls. Each direction class
 * supplies a fixed action id from NavigationIds and builds a Bundle whose keys are its property
 * names. Value equality and hashing let two directions with the same arguments compare equal.
 */
package app.zennovia

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections

internal abstract class BookingNavDirections {
    companion object {
        fun cancelBookingDirections(
            @IdRes menuItemId: Int
        ): NavDirections = ChooseTimeToCancelBookingDirections(menuItemId)

        /**
         * The six string parameters mirror Step3ToStep4Directions one for one, which is why the
         * parameter-count rule is suppressed.
         */
        @Suppress("LongParameterList")
        fun step3ToStep4Directions(
            start: String,
            end: String,
            staffId: String,
            mobile: String,
            email: String,
            type: String
        ): NavDirections = Step3ToStep4Directions(start, end, staffId, mobile, email, type)
    }

    @Suppress("Detekt.EqualsOnSignatureLine")
    class ChooseTimeToCancelBookingDirections(
        @IdRes val menuItemId: Int
    ) : NavDirections {
        override val actionId: Int get() =
            app.feature3.NavigationIds.action_wh_book_choose_time_to_wh_cancel_booking_journey

        /**
         * Builds a new Bundle on every read, so changes a caller makes to one copy never show up
         * in later reads, and the receiving side must read the key "menuItemId".
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("menuItemId", this.menuItemId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChooseTimeToCancelBookingDirections) return false
            if (menuItemId != other.menuItemId) return false
            return true
        }

        override fun hashCode(): Int {
            return menuItemId.hashCode()
        }

        /**
         * The printed label does not match the class name, so logs show this string instead.
         */
        override fun toString() = "ActionWhBookChooseTimeToWhTorviTia(" +
            "menuItemId=" + menuItemId + ")"
    }

    @Suppress("Detekt.EqualsOnSignatureLine")
    class Step3ToStep4Directions(
        val start: String,
        val end: String,
        val staffId: String,
        val mobile: String,
        val email: String,
        val type: String
    ) : NavDirections {
        override val actionId: Int get() = app.feature3.NavigationIds.action_wh_step3_to_wh_step4

        /**
         * Puts all six values as strings under keys equal to the property names, so the step-4
         * destination must read exactly these keys.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("start", this.start)
            result.putString("end", this.end)
            result.putString("staffId", this.staffId)
            result.putString("mobile", this.mobile)
            result.putString("email", this.email)
            result.putString("type", this.type)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Step3ToStep4Directions) return false
            if (start != other.start) return false
            if (end != other.end) return false
            if (staffId != other.staffId) return false
            if (mobile != other.mobile) return false
            if (email != other.email) return false
            if (type != other.type) return false
            return true
        }

        /**
         * Uses the same 31-multiplier folding over the six fields that equals compares, so equal
         * directions share a hash.
         */
        override fun hashCode(): Int {
            var result = start.hashCode()
            result = 31 * result + end.hashCode()
            result = 31 * result + staffId.hashCode()
            result = 31 * result + mobile.hashCode()
            result = 31 * result + email.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString() = "ActionWhStep3ToWhStep4(" +
            "start=" + start + ", " +
            "end=" + end + ", " +
            "staffId=" + staffId + ", " +
            "mobile=" + mobile + ", " +
            "email=" + email + ", " +
            "type=" + type + ")"
    }
}
