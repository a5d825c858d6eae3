/*
 * Builds the navigation directions for leaving the book-confirmation screen to six destinations.
 * Each companion factory wraps its arguments in a matching nested data class, which implements
 * NavDirections. When a navigation call reads `arguments`, the data class packs its fields into a
 * fresh Bundle under keys named after the fields. It also reports an action id taken from
 * ResourceIds. The four actions that carry an OHSDataIntentModel decide at read time whether to
 * store it as Parcelable or Serializable.
 */
package app.ohs.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources2.ResourceIds
import com.mivania.app.model.OHSDataIntentModel
import java.io.Serializable

/**
 * The class is abstract and has no members of its own, so it is only a namespace for the companion
 * factories and the nested direction types.
 */
abstract class BookConfirmationDirections {
    companion object {
        /**
         * The return type is the NavDirections interface, so callers see only `arguments` and
         * `actionId` and not the concrete data class.
         */
        fun actionToOhsPermissions(
            serviceId: Int,
            ticketId: Int,
            fromWaitingRoom: Boolean
        ): NavDirections =
            ActionOhsBookConfirmationToOhsPermissions(serviceId, ticketId, fromWaitingRoom)

        /**
         * The arguments are passed by position, so reordering the constructor parameters of the
         * target class without changing this call would silently swap same-typed values such as
         * the three Ints.
         */
        fun actionToOhsCancelBookedAppointment(
            serviceId: Int,
            personId: Int,
            ticketId: Int,
            paidConsultation: Boolean,
            navigatedFromCarouselCard: Boolean
        ): NavDirections = ActionOhsBookConfirmationToOhsCancelBookedAppointment(
            serviceId,
            personId,
            ticketId,
            paidConsultation,
            navigatedFromCarouselCard
        )

        /**
         * Here `ticketId` is a String, unlike the Int used by the permissions and cancel actions,
         * so the destination must read the "ticketId" key as a string.
         */
        fun actionToOhsPhotosView(serviceId: Int, ticketId: String): NavDirections =
            ActionOhsBookConfirmationToOhsPhotosView(serviceId, ticketId)

        fun actionToOhsAddDoctor(model: OHSDataIntentModel): NavDirections =
            ActionOhsBookConfirmationToOhsAddDoctor(model)

        fun actionToOhsBookUpdateDoctor(model: OHSDataIntentModel): NavDirections =
            ActionOhsBookConfirmationToOhsBookUpdateDoctor(model)

        fun actionToOhsAddPharmacy(model: OHSDataIntentModel): NavDirections =
            ActionOhsBookConfirmationToOhsAddPharmacy(model)

        fun actionToOhsBookUpdatePharmacy(model: OHSDataIntentModel): NavDirections =
            ActionOhsBookConfirmationToOhsBookUpdatePharmacy(model)
    }

    /**
     * Being a data class, two instances with equal field values compare equal and share a hash
     * code.
     */
    data class ActionOhsBookConfirmationToOhsPermissions(
        val serviceId: Int,
        val ticketId: Int,
        val fromWaitingRoom: Boolean
    ) : NavDirections {
        /**
         * Each access builds a new Bundle, so changes made to a returned Bundle never affect later
         * reads. The literal keys must match the names the destination reads.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putInt("serviceId", serviceId)
                putInt("ticketId", ticketId)
                putBoolean("fromWaitingRoom", fromWaitingRoom)
            }
        }

        /**
         * Evaluated on every access rather than stored, so it always reflects the current
         * ResourceIds value.
         */
        override val actionId: Int get() =
            ResourceIds.action_ohs_book_confirmation_to_ohs_permissions
    }

    data class ActionOhsBookConfirmationToOhsCancelBookedAppointment(
        val serviceId: Int,
        val personId: Int,
        val ticketId: Int,
        val paidConsultation: Boolean,
        val navigatedFromCarouselCard: Boolean
    ) : NavDirections {
        /**
         * For example, booleans `paidConsultation = true` and `navigatedFromCarouselCard = false`
         * are stored as two separate boolean entries next to the three Int entries.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putInt("serviceId", serviceId)
                putInt("personId", personId)
                putInt("ticketId", ticketId)
                putBoolean("paidConsultation", paidConsultation)
                putBoolean("navigatedFromCarouselCard", navigatedFromCarouselCard)
            }
        }

        override val actionId: Int get() =
            ResourceIds.action_ohs_book_confirmation_to_ohs_cancel_booked_appointment
    }

    data class ActionOhsBookConfirmationToOhsPhotosView(
        val serviceId: Int,
        val ticketId: String
    ) : NavDirections {
        /**
         * This is the only direction that stores its identifier with `putString`; the service id
         * still goes in with `putInt`.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putInt("serviceId", serviceId)
                putString("ticketId", ticketId)
            }
        }

        override val actionId: Int get() =
            ResourceIds.action_ohs_book_confirmation_to_ohs_photos_view
    }

    data class ActionOhsBookConfirmationToOhsAddDoctor(val model: OHSDataIntentModel) :
        NavDirections {
        override val arguments: Bundle get() {
            return Bundle().apply {
                // The check tests the model's class, not the instance, so every call takes the
                // same branch. Parcelable is tested first, so a model implementing both interfaces
                // is stored as Parcelable. Because the branch is chosen from the class, the casts
                // that follow cannot fail.
                when (Parcelable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
                    true -> putParcelable("model", model as Parcelable)
                    false -> when (Serializable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
                        true -> putSerializable("model", model as Serializable)
                        // This is thrown only when `arguments` is read, not when the direction is
                        // created, so a bad model type surfaces at navigation time.
                        false -> throw UnsupportedOperationException(
                            "${OHSDataIntentModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }
        }

        override val actionId: Int get() =
            ResourceIds.action_ohs_book_confirmation_to_ohs_add_doctor
    }

    data class ActionOhsBookConfirmationToOhsBookUpdateDoctor(val model: OHSDataIntentModel) :
        NavDirections {
        override val arguments: Bundle get() {
            return Bundle().apply {
                // Same Parcelable-first selection as the add-doctor direction, and the value goes
                // under the same "model" key.
                when (Parcelable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
                    true -> putParcelable("model", model as Parcelable)
                    false -> when (Serializable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
                        true -> putSerializable("model", model as Serializable)
                        false -> throw UnsupportedOperationException(
                            "${OHSDataIntentModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }
        }

        override val actionId: Int get() =
            ResourceIds.action_ohs_book_confirmation_to_ohs_book_update_doctor
    }


    data class ActionOhsBookConfirmationToOhsAddPharmacy(val model: OHSDataIntentModel) :
        NavDirections {
        override val arguments: Bundle get() {
            return Bundle().apply {
                // The destination must read "model" with the same mechanism chosen here,
                // Parcelable or Serializable.
                when (Parcelable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
                    true -> putParcelable("model", model as Parcelable)
                    false -> when (Serializable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
                        true -> putSerializable("model", model as Serializable)
                        false -> throw UnsupportedOperationException(
                            "${OHSDataIntentModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }
        }

        override val actionId: Int get() =
            ResourceIds.action_ohs_book_confirmation_to_ohs_add_pharmacy
    }

    data class ActionOhsBookConfirmationToOhsBookUpdatePharmacy(val model: OHSDataIntentModel) :
        NavDirections {
        override val arguments: Bundle get() {
            return Bundle().apply {
                // This matches the other three model-carrying directions. A change to the
                // serialization choice has to be repeated in all four classes.
                when (Parcelable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
                    true -> putParcelable("model", model as Parcelable)
                    false -> when (Serializable::class.java.isAssignableFrom(OHSDataIntentModel::class.java)) {
                        true -> putSerializable("model", model as Serializable)
                        false -> throw UnsupportedOperationException(
                            "${OHSDataIntentModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }
        }

        /**
         * This is the only part that distinguishes this class from the add-pharmacy direction,
         * since both build identical argument Bundles.
         */
        override val actionId: Int get() =
            ResourceIds.action_ohs_book_confirmation_to_ohs_book_update_pharmacy
    }
}
