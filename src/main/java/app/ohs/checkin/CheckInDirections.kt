/*
 * Builds navigation directions for the three actions leaving the booking check-in screen. Two
 * private data classes hold arguments and pack them into a new Bundle each time arguments is read,
 * while the still-here action carries none. Callers get instances only through the companion
 * factories, since the outer constructor is private and the argument-carrying classes are private.
 */
package app.ohs.checkin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds
import com.mivania.app.model.OhsBookingNavIntentModel
import java.io.Serializable

abstract class CheckInDirections private constructor() {
    private data class ActionOhsBookCheckInToOhsContactInfo(
        val bookingData: OhsBookingNavIntentModel
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_ohs_book_check_in_to_ohs_contact_info

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The booking model goes under "booking_data" as a Parcelable when its class
                // implements Parcelable, otherwise as a Serializable; a class implementing neither
                // makes reading arguments throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(OhsBookingNavIntentModel::class.java)) {
                    result.putParcelable("booking_data", this.bookingData as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(OhsBookingNavIntentModel::class.java)) {
                        throw UnsupportedOperationException(OhsBookingNavIntentModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    result.putSerializable("booking_data", this.bookingData as Serializable)
                }
                return result
            }
    }

    private data class ActionOhsBookCheckInToOhsTorviTia(
        val serviceId: Int,
        val personId: String,
        val slotId: Int,
        val menuType: Int
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_ohs_book_check_in_to_ohs_cancel_booking_journey
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Each value is stored under its own field name, with personId the only String.
                result.putInt("serviceId", this.serviceId)
                result.putString("personId", this.personId)
                result.putInt("slotId", this.slotId)
                result.putInt("menuType", this.menuType)
                return result
            }
    }

    companion object {
        fun torviTia(
            serviceId: Int,
            personId: String,
            slotId: Int,
            menuType: Int
        ): NavDirections {
            // This factory's action id leads to the cancel booking journey destination.
            return ActionOhsBookCheckInToOhsTorviTia(serviceId, personId, slotId, menuType)
        }

        fun contactInfo(bookingData: OhsBookingNavIntentModel): NavDirections {
            return ActionOhsBookCheckInToOhsContactInfo(bookingData)
        }

        /**
         * This is the only action without arguments, so it reuses ActionOnlyNavDirections.
         */
        fun stillHere(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.action_ohs_book_check_in_to_ohs_still_here)
        }
    }
}
