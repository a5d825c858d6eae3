/*
 * Builds NavDirections for the two exits from the choose-time booking screen. Each data class
 * pairs a navigation action id with a getter that packs its fields into a fresh Bundle on every
 * read. The companion functions are the entry points that construct them. The keys written here
 * must match the argument names the destination screens read.
 */
package ohs.booking.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources2.ResourceIds
import com.mivania.app.model.OhsBookingNavIntentModel
import java.io.Serializable

abstract class OhsBookChooseTimeDirections private constructor() {
  data class ActionOhsBookChooseTimeToOhsBookTerms(
    val bookingData: OhsBookingNavIntentModel
  ) : NavDirections {
    override val actionId: Int = ResourceIds.action_ohs_book_choose_time_to_ohs_book_terms

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The model type is checked at run time, and Parcelable takes precedence over
        // Serializable. A type implementing neither makes reading arguments throw
        // UnsupportedOperationException.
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

  data class ActionOhsBookChooseTimeToOhsTorviTia(
    val serviceId: Int,
    val personId: String,
    val slotId: Int,
    val menuType: Int
  ) : NavDirections {
    override val actionId: Int =
        ResourceIds.action_ohs_book_choose_time_to_ohs_cancel_booking_journey

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Values are written as plain Int and String entries under their field names, so no type
        // check is needed here.
        result.putInt("serviceId", this.serviceId)
        result.putString("personId", this.personId)
        result.putInt("slotId", this.slotId)
        result.putInt("menuType", this.menuType)
        return result
      }
  }

  companion object {
    fun actionToBookTerms(bookingData: OhsBookingNavIntentModel): NavDirections =
        ActionOhsBookChooseTimeToOhsBookTerms(bookingData)

    fun actionToTorviTia(
      serviceId: Int,
      personId: String,
      slotId: Int,
      menuType: Int
    ): NavDirections = ActionOhsBookChooseTimeToOhsTorviTia(serviceId, personId,
        slotId, menuType)
  }
}
