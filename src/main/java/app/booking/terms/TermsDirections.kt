/*
 * Builds every navigation request that leaves the booking terms screen, each as a NavDirections
 * pairing an action id with a Bundle of its arguments. The companion functions are the only way
 * in, since the constructor is private; each wraps its parameters in a private data class whose
 * arguments getter builds a new Bundle on every read. toOhsStillHere carries no arguments, three
 * actions carry ids under fixed keys, and the contact-info and check-in actions carry the whole
 * booking model under "booking_data", the key TermsViewArgs reads back.
 */
package app.booking.terms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mivania.app.model.OhsBookingNavIntentModel
import java.io.Serializable
import resources.R

class TermsDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections supplies only the action id, with an empty argument set.
         */
        fun toOhsStillHere(): NavDirections =
                ActionOnlyNavDirections(R.id.action_ohs_book_terms_to_ohs_still_here)

        /**
         * Writes the three keys that BookingChildViewArgs.fromBundle requires; dropping any of
         * them here would make that call throw IllegalArgumentException.
         */
        fun toOhsBookChild(
            serviceId: Int,
            personId: String,
            slotId: Int
        ): NavDirections = ActionOhsBookTermsToOhsBookChild(serviceId, personId, slotId)

        fun toOhsTorviTia(
            serviceId: Int,
            personId: String,
            slotId: Int,
            menuType: Int
        ): NavDirections = ActionOhsBookTermsToOhsTorviTia(serviceId, personId, slotId,
                menuType)

        fun toOhsTermsConditions(serviceId: Int): NavDirections =
                ActionOhsBookTermsToOhsTermsConditions(serviceId)

        fun toOhsContactInfo(bookingData: OhsBookingNavIntentModel): NavDirections =
                ActionOhsBookTermsToToOhsContactInfo(bookingData)

        fun toOhsBookCheckIn(bookingData: OhsBookingNavIntentModel): NavDirections =
                ActionOhsBookTermsToOhsBookCheckIn(bookingData)
    }

    /**
     * Because this is a data class, two instances with the same three values compare equal and
     * share a hash code.
     */
    private data
    class ActionOhsBookTermsToOhsBookChild(
        val serviceId: Int,
        val personId: String,
        val slotId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_ohs_book_terms_to_ohs_book_child

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("serviceId", this.serviceId)
                result.putString("personId", this.personId)
                result.putInt("slotId", this.slotId)
                return result
            }
    }

    private data
    class ActionOhsBookTermsToOhsTorviTia(
        val serviceId: Int,
        val personId: String,
        val slotId: Int,
        val menuType: Int
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_ohs_book_terms_to_ohs_cancel_booking_journey

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("serviceId", this.serviceId)
                result.putString("personId", this.personId)
                result.putInt("slotId", this.slotId)
                result.putInt("menuType", this.menuType)
                return result
            }
    }

    private data
    class ActionOhsBookTermsToOhsTermsConditions(
        val serviceId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_ohs_book_terms_to_ohs_terms_conditions

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Only the service id is passed on, under the same serviceId key the other actions
                // use.
                result.putInt("serviceId", this.serviceId)
                return result
            }
    }

    private data
    class ActionOhsBookTermsToToOhsContactInfo(
        val bookingData: OhsBookingNavIntentModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_ohs_book_terms_to_to_ohs_contact_info

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a model implementing both is stored
                // as Parcelable. The test runs on the declared class, so the outcome is the same
                // on every call. A model implementing neither throws only when arguments is read,
                // not when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(OhsBookingNavIntentModel::class.java)) {
                    result.putParcelable("booking_data", this.bookingData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OhsBookingNavIntentModel::class.java)) {
                    result.putSerializable("booking_data", this.bookingData as Serializable)
                } else {
                    throw UnsupportedOperationException(OhsBookingNavIntentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data
    class ActionOhsBookTermsToOhsBookCheckIn(
        val bookingData: OhsBookingNavIntentModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_ohs_book_terms_to_ohs_book_check_in

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uses the same storage choice and key as the contact-info action, so the check-in
                // screen receives the booking model in the same form.
                if (Parcelable::class.java.isAssignableFrom(OhsBookingNavIntentModel::class.java)) {
                    result.putParcelable("booking_data", this.bookingData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OhsBookingNavIntentModel::class.java)) {
                    result.putSerializable("booking_data", this.bookingData as Serializable)
                } else {
                    throw UnsupportedOperationException(OhsBookingNavIntentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
