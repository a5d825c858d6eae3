/*
 * Builds the NavDirections for actions that leave the clinic detail screen. Each companion factory
 * wraps its arguments in a private data class. That class's actionId names a navigation action,
 * and its arguments getter packs the values into a Bundle under string keys. Those keys must match
 * the argument names the destinations read. midwifeSupportService takes no arguments, so it
 * returns an ActionOnlyNavDirections directly. Because the wrappers are data classes, two
 * directions with equal arguments compare equal.
 */
package com.mivania.swiftcare.subfeature.clinicdetails

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

sealed class ClinicDetailDirections {

    companion object {
        /**
         * Packs both flags as booleans under their own names for the am-I-covered action.
         */
        fun amICovered (
            hasChatDisconnected : Boolean,
            isCoverCheck : Boolean
        ): NavDirections = ActionSwiftcareClinicDetailToAmICovered(hasChatDisconnected, isCoverCheck)

        fun midwifeSupportService (
        ): NavDirections = ActionOnlyNavDirections(ResourceIds.action_swiftcare_clinic_detail_to_midwife_support_service)

        /**
         * navigatedFromCarouselCard defaults to false, so callers outside the carousel can omit
         * it.
         */
        fun albeLor (
            serviceId : Int,
            destination : Int,
            ticketId : Int,
            dependentPartnerId : String?,
            navigatedFromCarouselCard : Boolean = false
        ): NavDirections = ActionSwiftcareClinicDetailToAlbeLor(
            serviceId,
            destination,
            ticketId,
            dependentPartnerId,
            navigatedFromCarouselCard
        )

        /**
         * When no ticket is given, ticketId is -1.
         */
        fun zennoVia (
            ticketId : Int = -1
        ): NavDirections = ActionSwiftcareClinicDetailToZennoVia(ticketId)

        /**
         * dialogBody may be null, and the key is still written.
         */
        fun maintenanceDialog (
            dialogBody : String?
        ): NavDirections = ActionSwiftcareClinicDetailToMaintenanceDialog(dialogBody)

    }

    /**
     * The class is private, so callers reach it only through the companion factories and see only
     * the NavDirections type.
     */
    private data class ActionSwiftcareClinicDetailToAmICovered(
        private val hasChatDisconnected : Boolean,
        private val isCoverCheck : Boolean
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_swiftcare_clinic_detail_to_am_i_covered

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read of arguments, so changing one returned Bundle
                // does not affect later reads.
                val result = Bundle()
                result.putBoolean("hasChatDisconnected", this.hasChatDisconnected)
                result.putBoolean("isCoverCheck", this.isCoverCheck)
                return result
            }
    }

    private data class ActionSwiftcareClinicDetailToAlbeLor(
        private val serviceId : Int,
        private val destination : Int,
        private val ticketId : Int,
        private val dependentPartnerId : String?,
        private val navigatedFromCarouselCard : Boolean
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_swiftcare_clinic_detail_to_ohs_loading

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("serviceId", this.serviceId)
                result.putInt("destination", this.destination)
                result.putInt("ticketId", this.ticketId)
                // Bundle.putString accepts null, so a null dependentPartnerId still puts the key
                // in the Bundle.
                result.putString("dependentPartnerId", this.dependentPartnerId)
                result.putBoolean("navigatedFromCarouselCard", this.navigatedFromCarouselCard)
                return result
            }
    }

    private data class ActionSwiftcareClinicDetailToZennoVia(
        private val ticketId : Int
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_swiftcare_clinic_detail_to_womens_health

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("ticketId", this.ticketId)
                return result
            }
    }

    private data class ActionSwiftcareClinicDetailToMaintenanceDialog(
        private val dialogBody : String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_swiftcare_clinic_detail_to_maintenance_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("dialogBody", this.dialogBody)
                return result
            }
    }
}
