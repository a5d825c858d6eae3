/*
 * Builds the navigation directions for every action that leaves the booking-confirm optional-info
 * screen. The companion factory functions are the only way to get them, and each returns a
 * NavDirections. The private data classes keep the argument values and pack them into a fresh
 * Bundle whenever the navigation controller reads `arguments`. Two of the actions carry no
 * arguments, two carry booking identifiers, and four carry a model that is stored as Parcelable or
 * Serializable depending on the model's declared type.
 */
package app.ohs.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mivania.app.model.OHSDataIntentModel
import resources.R
import java.io.Serializable

/**
 * The private constructor means no instance or subclass can exist; callers use only the companion
 * functions.
 */
abstract class OhsBookConfirmOptionalInfoDirections private constructor() {
    /**
     * Holds the four values sent to the OD booking confirmation. Because it is a data class, two
     * directions with equal values compare equal.
     */
    private data class ActionOhsBookConfirmOptionalInfoToOdBookConfirm(
        val serviceId: Int,
        val ticketId: Int,
        val dependentPartnerId: String?,
        val navigatedFromCarouselCard: Boolean
    ) : NavDirections {
        /**
         * The action id picks the edge in the navigation graph, so it must exist in the graph that
         * hosts this screen.
         */
        override val actionId: Int = R.id.action_ohs_book_confirm_optional_info_to_od_book_confirm

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read. The keys must match the argument names
                // declared on the destination, or the receiving side will not find them.
                val result = Bundle()
                result.putInt("serviceId", this.serviceId)
                result.putInt("ticketId", this.ticketId)
                // A null dependentPartnerId is still written, so the key is present with a null
                // value rather than missing.
                result.putString("dependentPartnerId", this.dependentPartnerId)
                result.putBoolean("navigatedFromCarouselCard", this.navigatedFromCarouselCard)
                return result
            }
    }

    private data class ActionOhsBookConfirmOptionalInfoToOhsAddDoctor(
        val model: OHSDataIntentModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_ohs_book_confirm_optional_info_to_ohs_add_doctor

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test checks the declared model class, not the runtime object. Parcelable
                // wins when the class implements both, and the cast that follows cannot fail.
                if (Parcelable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
                    result.putParcelable("model", this.model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
                    result.putSerializable("model", this.model as Serializable)
                } else {
                    // If the model implements neither interface, this is reached when `arguments`
                    // is read, not when the directions object is created.
                    throw UnsupportedOperationException(OHSDataIntentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionOhsBookConfirmOptionalInfoToOhsAddPharmacy(
        val model: OHSDataIntentModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_ohs_book_confirm_optional_info_to_ohs_add_pharmacy

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
                    result.putParcelable("model", this.model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
                    result.putSerializable("model", this.model as Serializable)
                } else {
                    throw UnsupportedOperationException(OHSDataIntentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries the same four values and keys as the OD variant; only the target action id differs.
     */
    private data class ActionOhsBookConfirmOptionalInfoToOhsBookConfirm(
        val serviceId: Int,
        val ticketId: Int,
        val dependentPartnerId: String?,
        val navigatedFromCarouselCard: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_ohs_book_confirm_optional_info_to_ohs_book_confirm

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("serviceId", this.serviceId)
                result.putInt("ticketId", this.ticketId)
                result.putString("dependentPartnerId", this.dependentPartnerId)
                result.putBoolean("navigatedFromCarouselCard", this.navigatedFromCarouselCard)
                return result
            }
    }

    /**
     * Sends the model under the key "model" to the doctor-update destination, with the same
     * Parcelable-or-Serializable choice as the add-doctor action.
     */
    private data class ActionOhsBookConfirmOptionalInfoToOhsBookUpdateDoctor(
        val model: OHSDataIntentModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_ohs_book_confirm_optional_info_to_ohs_book_update_doctor

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
                    result.putParcelable("model", this.model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
                    result.putSerializable("model", this.model as Serializable)
                } else {
                    throw UnsupportedOperationException(OHSDataIntentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Sends the model to the pharmacy-update destination, using the same packing rule.
     */
    private data class ActionOhsBookConfirmOptionalInfoToOhsBookUpdatePharmacy(
        val model: OHSDataIntentModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_ohs_book_confirm_optional_info_to_ohs_book_update_pharmacy

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
                    result.putParcelable("model", this.model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
                    result.putSerializable("model", this.model as Serializable)
                } else {
                    throw UnsupportedOperationException(OHSDataIntentModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Has no arguments, so ActionOnlyNavDirections supplies an empty Bundle.
         */
        fun actionToImagePicker(): NavDirections =
                ActionOnlyNavDirections(R.id.action_ohs_book_confirm_optional_info_to_image_picker)

        /**
         * For example, actionToOdBookConfirm(5, 9, null) gives serviceId=5, ticketId=9, a null
         * dependentPartnerId and navigatedFromCarouselCard=false from the default.
         */
        fun actionToOdBookConfirm(
            serviceId: Int,
            ticketId: Int,
            dependentPartnerId: String?,
            navigatedFromCarouselCard: Boolean = false
        ): NavDirections =
                ActionOhsBookConfirmOptionalInfoToOdBookConfirm(serviceId, ticketId, dependentPartnerId,
                navigatedFromCarouselCard)

        fun actionToOhsAddDoctor(model: OHSDataIntentModel): NavDirections =
                ActionOhsBookConfirmOptionalInfoToOhsAddDoctor(model)

        fun actionToOhsAddPharmacy(model: OHSDataIntentModel): NavDirections =
                ActionOhsBookConfirmOptionalInfoToOhsAddPharmacy(model)

        /**
         * Takes the same parameters and default as actionToOdBookConfirm but targets the OHS
         * confirmation action.
         */
        fun actionToOhsBookConfirm(
            serviceId: Int,
            ticketId: Int,
            dependentPartnerId: String?,
            navigatedFromCarouselCard: Boolean = false
        ): NavDirections = ActionOhsBookConfirmOptionalInfoToOhsBookConfirm(serviceId, ticketId,
                dependentPartnerId, navigatedFromCarouselCard)

        fun actionToOhsBookUpdateDoctor(model: OHSDataIntentModel): NavDirections =
                ActionOhsBookConfirmOptionalInfoToOhsBookUpdateDoctor(model)

        fun actionToOhsBookUpdatePharmacy(model: OHSDataIntentModel): NavDirections =
                ActionOhsBookConfirmOptionalInfoToOhsBookUpdatePharmacy(model)

        /**
         * Has no arguments; it uses its own action resource id.
         */
        fun actionToPhotosMoreInfo(): NavDirections = ActionOnlyNavDirections(
                R.id.action_ohs_book_confirm_to_optional_info_to_photos_more_info)
    }
}
