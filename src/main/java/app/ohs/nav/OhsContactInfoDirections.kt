/*
 * Turns each navigation step out of the contact-info screen into a NavDirections that pairs a
 * fixed action resource ID with an argument Bundle. Callers use the companion factories, which
 * wrap their parameters in the matching data class. That class's arguments getter copies each
 * field into a new Bundle under a fixed string key, and steps that carry nothing use
 * ActionOnlyNavDirections instead. The receiving screen must read the same keys; the payment step
 * writes its model under "booking_data", the key ContactInfoViewArgs.fromBundle expects.
 */
package app.ohs.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds
import com.mivania.app.model.OHSOptionalInfoIntentModel
import com.mivania.app.model.OhsBookingNavIntentModel
import java.io.Serializable

abstract class OhsContactInfoDirections private constructor() {
    public data class ActionOhsBookContactInfoToOhsBookConfirm(
        public val serviceId: Int,
        public val ticketId: Int,
        public val dependentPartnerId: String?,
        public val navigatedFromCarouselCard: Boolean
    ) : NavDirections {
        /**
         * The action ID is fixed per class; only the Bundle varies with the fields.
         */
        public override val actionId: Int = ResourceIds.action_ohs_book_contact_info_to_ohs_book_confirm

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // For bookContactInfoToConfirm(12, 34, null) the Bundle holds serviceId 12,
                // ticketId 34, a null dependentPartnerId and navigatedFromCarouselCard false from
                // the factory default.
                result.putInt("serviceId", this.serviceId)
                result.putInt("ticketId", this.ticketId)
                // putString stores a null value under the key, so the key is present even when
                // there is no dependent partner.
                result.putString("dependentPartnerId", this.dependentPartnerId)
                result.putBoolean("navigatedFromCarouselCard", this.navigatedFromCarouselCard)
                return result
            }
    }

    public data class ActionOhsBookContactInfoToOhsOptionalInfo(
        public val model: OHSOptionalInfoIntentModel
    ) : NavDirections {
        public override val actionId: Int = ResourceIds.action_ohs_book_contact_info_to_ohs_optional_info

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the declared class, not on the model instance, so the same branch
                // runs on every call; the throw is reached only if the type implements neither
                // interface.
                if (Parcelable::class.java.isAssignableFrom(OHSOptionalInfoIntentModel::class.java)) {
                    result.putParcelable("model", this.model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OHSOptionalInfoIntentModel::class.java)) {
                    // Serializable is tried only after Parcelable, so a type implementing both is
                    // stored as a Parcelable.
                    result.putSerializable("model", this.model as Serializable)
                } else {
                    throw UnsupportedOperationException(OHSOptionalInfoIntentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public data class ActionOhsContactInfoToOhsTorviTia(
        public val serviceId: Int,
        public val personId: String,
        public val slotId: Int,
        public val menuType: Int
    ) : NavDirections {
        public override val actionId: Int = ResourceIds.action_ohs_contact_info_to_ohs_cancel_booking_journey

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("serviceId", this.serviceId)
                // personId is the one String among four values, so the receiver must read it with
                // getString rather than getInt.
                result.putString("personId", this.personId)
                result.putInt("slotId", this.slotId)
                result.putInt("menuType", this.menuType)
                return result
            }
    }

    public data class ActionOhsContactInfoToOhsEditAddressView(
        public val addressLine1: String,
        public val addressLine2: String,
        public val addressLine3: String,
        public val county: String,
        public val country: String,
        public val countyId: Int,
        public val eirCode: String
    ) : NavDirections {
        public override val actionId: Int = ResourceIds.action_ohs_contact_info_to_ohs_edit_address_view

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("addressLine1", this.addressLine1)
                result.putString("addressLine2", this.addressLine2)
                result.putString("addressLine3", this.addressLine3)
                result.putString("county", this.county)
                result.putString("country", this.country)
                // countyId is the only Int here; the other six values are Strings stored with
                // putString.
                result.putInt("countyId", this.countyId)
                result.putString("eirCode", this.eirCode)
                return result
            }
    }

    /**
     * Mirrors the edit-address action field for field and key for key; only actionId differs, so a
     * key renamed in one class is not renamed in the other.
     */
    public data class ActionOhsContactInfoToOhsEditLocationView(
        public val addressLine1: String,
        public val addressLine2: String,
        public val addressLine3: String,
        public val county: String,
        public val country: String,
        public val countyId: Int,
        public val eirCode: String
    ) : NavDirections {
        public override val actionId: Int = ResourceIds.action_ohs_contact_info_to_ohs_edit_location_view

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("addressLine1", this.addressLine1)
                result.putString("addressLine2", this.addressLine2)
                result.putString("addressLine3", this.addressLine3)
                result.putString("county", this.county)
                result.putString("country", this.country)
                result.putInt("countyId", this.countyId)
                result.putString("eirCode", this.eirCode)
                return result
            }
    }

    public data class ActionOhsContactInfoToOhsPayment(
        public val bookingData: OhsBookingNavIntentModel
    ) : NavDirections {
        public override val actionId: Int = ResourceIds.action_ohs_contact_info_to_ohs_payment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same declared-type check as the optional-info action, applied to the booking
                // model.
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

    public companion object {
        /**
         * navigatedFromCarouselCard defaults to false, so callers that omit it pass false in the
         * Bundle.
         */
        public fun bookContactInfoToConfirm(
            serviceId: Int,
            ticketId: Int,
            dependentPartnerId: String?,
            navigatedFromCarouselCard: Boolean = false
        ): NavDirections = ActionOhsBookContactInfoToOhsBookConfirm(serviceId, ticketId,
            dependentPartnerId, navigatedFromCarouselCard)

        public fun toOptionalInfo(model: OHSOptionalInfoIntentModel): NavDirections =
            ActionOhsBookContactInfoToOhsOptionalInfo(model)

        /**
         * Carries no arguments, so the destination receives only the action ID and an empty
         * argument Bundle.
         */
        public fun toAddAddressView(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_ohs_contact_info_to_ohs_add_address_view)

        public fun toAddLocationView(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_ohs_contact_info_to_ohs_add_location_view)

        public fun toTorviTia(
            serviceId: Int,
            personId: String,
            slotId: Int,
            menuType: Int
        ): NavDirections = ActionOhsContactInfoToOhsTorviTia(serviceId, personId,
            slotId, menuType)

        /**
         * Seven positional parameters, six of them Strings, so swapping two address lines still
         * compiles and puts the values under the wrong keys.
         */
        public fun toEditAddressView(
            addressLine1: String,
            addressLine2: String,
            addressLine3: String,
            county: String,
            country: String,
            countyId: Int,
            eirCode: String
        ): NavDirections = ActionOhsContactInfoToOhsEditAddressView(addressLine1, addressLine2,
            addressLine3, county, country, countyId, eirCode)

        /**
         * Same parameter list as toEditAddressView; it differs only in the action it returns.
         */
        public fun toEditLocationView(
            addressLine1: String,
            addressLine2: String,
            addressLine3: String,
            county: String,
            country: String,
            countyId: Int,
            eirCode: String
        ): NavDirections = ActionOhsContactInfoToOhsEditLocationView(addressLine1, addressLine2,
            addressLine3, county, country, countyId, eirCode)

        /**
         * The model is put into a Bundle only when arguments is read, which is also when the type
         * check can throw.
         */
        public fun toPayment(bookingData: OhsBookingNavIntentModel): NavDirections =
            ActionOhsContactInfoToOhsPayment(bookingData)

        /**
         * Like the add-address and add-location steps, this one passes no arguments.
         */
        public fun toStillHere(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_ohs_contact_info_to_ohs_still_here)
    }
}
