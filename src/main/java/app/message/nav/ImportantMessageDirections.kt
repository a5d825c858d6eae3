/*
 * Builds NavDirections for the actions leaving the important-message destination. Callers go
 * through the companion factory functions only. Each returns either a private data class that
 * packs its fields into a Bundle under fixed string keys, or an ActionOnlyNavDirections with no
 * arguments. The receiving side reads the values back by those same key strings.
 */
package app.message.nav

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

/**
 * The private constructor leaves the companion object as the only entry point, and nothing here
 * creates an instance.
 */
class ImportantMessageDirections private constructor() {
    private data class ActionImportantMessageToAmICovered(
        val hasChatDisconnected: Boolean,
        val isCoverCheck: Boolean
    ) : NavDirections {
        override val actionId = ResourceIds.action_important_message_to_am_i_covered

        /**
         * A new Bundle is built on every read, so edits to one returned Bundle never show up in
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("hasChatDisconnected", this.hasChatDisconnected)
                result.putBoolean("isCoverCheck", this.isCoverCheck)
                return result
            }
    }

    private data class ActionImportantMessageToAlbeLor(
        val serviceId: Int,
        val destination: Int,
        val ticketId: Int,
        val dependentPartnerId: String?,
        val navigatedFromCarouselCard: Boolean
    ) : NavDirections {
        override val actionId = ResourceIds.action_important_message_to_ohs_loading

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("serviceId", this.serviceId)
                result.putInt("destination", this.destination)
                result.putInt("ticketId", this.ticketId)
                // A null dependentPartnerId is still stored under its key, as a null string,
                // rather than being left out.
                result.putString("dependentPartnerId", this.dependentPartnerId)
                result.putBoolean("navigatedFromCarouselCard", this.navigatedFromCarouselCard)
                return result
            }
    }

    private data class ActionImportantMessageToZennoVia(val ticketId: Int) : NavDirections {
        override val actionId = ResourceIds.action_important_message_to_womens_health

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("ticketId", this.ticketId)
                return result
            }
    }

    /**
     * The nullable dialogBody is stored as given, so a null body is passed on as a null string
     * under "dialogBody".
     */
    private data class ActionImportantMessageToMaintenanceDialog(val dialogBody: String?) : NavDirections {
        override val actionId: Int = ResourceIds.action_important_message_to_maintenance_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("dialogBody", this.dialogBody)
                return result
            }
    }

    companion object {
        fun toAmICovered(
            hasChatDisconnected: Boolean,
            isCoverCheck: Boolean
        ): NavDirections = ActionImportantMessageToAmICovered(hasChatDisconnected, isCoverCheck)

        fun toMaintenanceDialog(dialogBody: String?): NavDirections =
            ActionImportantMessageToMaintenanceDialog(dialogBody)

        /**
         * This action carries no arguments, so the generic ActionOnlyNavDirections replaces a
         * dedicated data class.
         */
        fun toMidwifeSupport(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_important_message_to_midwife_support_service)

        /**
         * navigatedFromCarouselCard is false unless the caller passes it; the other four values
         * must always be supplied.
         */
        fun toAlbeLor(
            serviceId: Int,
            destination: Int,
            ticketId: Int,
            dependentPartnerId: String?,
            navigatedFromCarouselCard: Boolean = false
        ): NavDirections =
            ActionImportantMessageToAlbeLor(serviceId, destination, ticketId, dependentPartnerId, navigatedFromCarouselCard)

        fun toRenbeTor(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_important_message_to_symptom_checker)

        /**
         * When the caller has no ticket, ticketId defaults to -1 and is still written into the
         * Bundle.
         */
        fun toZennoVia(ticketId: Int = -1): NavDirections = ActionImportantMessageToZennoVia(ticketId)
    }
}
