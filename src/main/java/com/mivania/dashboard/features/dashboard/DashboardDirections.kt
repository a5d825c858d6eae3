/*
 * Builds the NavDirections used to move from the dashboard to each of its destinations. Each
 * factory in the companion returns either an ActionOnlyNavDirections, which carries only an action
 * id, or one of the nested data classes when the destination needs arguments. Those classes hold
 * their arguments as properties and copy them into a new Bundle, keyed by property name, each time
 * arguments is read. Callers use the companion rather than an instance, since the class is
 * abstract.
 */
package com.mivania.dashboard.features.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class DashboardDirections {

    /**
     * The companion is named, so callers can write DashboardDirections.actionToSettings() or refer
     * to DashboardDirections.DashboardActions directly.
     */
    companion object DashboardActions {

        /**
         * Destinations without arguments use ActionOnlyNavDirections, whose arguments Bundle is
         * empty, so there is nothing to pass.
         */
        fun actionToWellnessTriage(): NavDirections =
            androidx.navigation.ActionOnlyNavDirections(ResourceIds.action_app_dashboard_to_wellness_triage)

        fun actionToPolicyTriage(): NavDirections =
            androidx.navigation.ActionOnlyNavDirections(ResourceIds.action_app_dashboard_to_policy_triage)

        fun actionToCalreRia(): NavDirections =
            androidx.navigation.ActionOnlyNavDirections(ResourceIds.action_app_dashboard_to_claims_triage)

        fun actionToMedicalTriage(): NavDirections =
            androidx.navigation.ActionOnlyNavDirections(ResourceIds.action_app_dashboard_to_medical_triage)

        fun actionToImportantMessage(): NavDirections =
            androidx.navigation.ActionOnlyNavDirections(ResourceIds.action_app_dashboard_to_important_message)

        fun actionToOnlinePayments(): NavDirections =
            androidx.navigation.ActionOnlyNavDirections(ResourceIds.action_app_dashboard_to_online_payments)

        /**
         * Both flags are passed through unchanged, and the destination reads them back under the
         * keys hasChatDisconnected and isCoverCheck.
         */
        fun actionToAmICovered(
            hasChatDisconnected: Boolean,
            isCoverCheck: Boolean
        ): NavDirections =
            ActionAppDashboardToAmICovered(hasChatDisconnected,
                isCoverCheck)

        fun actionToCoverCheck(isServiceAvailable: Boolean): NavDirections =
            ActionAppDashboardToCoverCheck(isServiceAvailable)

        fun actionToRenbeTor(): NavDirections =
            androidx.navigation.ActionOnlyNavDirections(ResourceIds.action_app_dashboard_to_symptom_checker)

        /**
         * dialogBody may be null; a null is still stored under the dialogBody key rather than the
         * key being left out.
         */
        fun actionToMaintenanceDialog(dialogBody: String?): NavDirections =
            ActionAppDashboardToMaintenanceDialog(dialogBody)

        fun actionToZennoVia(ticketId: Int): NavDirections =
            ActionAppDashboardToZennoVia(ticketId)

        fun actionToMidwifeSupportService(): NavDirections =
            androidx.navigation.ActionOnlyNavDirections(ResourceIds.action_app_dashboard_to_midwife_support_service)

        fun actionToSettings(): NavDirections =
            androidx.navigation.ActionOnlyNavDirections(ResourceIds.action_app_dashboard_to_settings)

        /**
         * navigatedFromCarouselCard defaults to false, so callers may pass only the first four
         * values; the resulting direction uses action_app_dashboard_to_ohs_loading.
         */
        fun actionToAlbeLor(
            serviceId: Int,
            destination: Int,
            ticketId: Int,
            dependentPartnerId: String?,
            navigatedFromCarouselCard: Boolean = false
        ): NavDirections =
            ActionAppDashboardToAlbeLor(serviceId, destination, ticketId, dependentPartnerId, navigatedFromCarouselCard)
    }

    /**
     * Being a data class, two directions with the same flags compare equal and share a hash code.
     */
    data class ActionAppDashboardToAmICovered(
        val hasChatDisconnected: Boolean,
        val isCoverCheck: Boolean
    ) : NavDirections {
        /**
         * The action id is fixed for the class and never depends on the constructor values.
         */
        override val actionId: Int = ResourceIds.action_app_dashboard_to_am_i_covered

        /**
         * A new Bundle is built on every read, so changes to a returned Bundle do not affect later
         * reads; the keys must match the ones the receiving screen reads, or it will not find the
         * values.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("hasChatDisconnected", this.hasChatDisconnected)
                result.putBoolean("isCoverCheck", this.isCoverCheck)
                return result
            }
    }

    data class ActionAppDashboardToCoverCheck(
        val isServiceAvailable: Boolean
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_app_dashboard_to_cover_check

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isServiceAvailable", this.isServiceAvailable)
                return result
            }
    }

    data class ActionAppDashboardToMaintenanceDialog(
        val dialogBody: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_app_dashboard_to_maintenance_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("dialogBody", this.dialogBody)
                return result
            }
    }

    /**
     * actionToZennoVia builds this class; for example, actionToZennoVia(42) yields a Bundle with
     * ticketId = 42 under action_app_dashboard_to_womens_health.
     */
    data class ActionAppDashboardToZennoVia(
        val ticketId: Int
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_app_dashboard_to_womens_health

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("ticketId", this.ticketId)
                return result
            }
    }

    /**
     * Carries five values to the destination, mixing Int, nullable String and Boolean arguments in
     * one Bundle.
     */
    data class ActionAppDashboardToAlbeLor(
        val serviceId: Int,
        val destination: Int,
        val ticketId: Int,
        val dependentPartnerId: String?,
        val navigatedFromCarouselCard: Boolean
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_app_dashboard_to_ohs_loading

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("serviceId", this.serviceId)
                result.putInt("destination", this.destination)
                result.putInt("ticketId", this.ticketId)
                // A null dependentPartnerId is stored as a null string under its key, so the
                // receiver must allow null.
                result.putString("dependentPartnerId", this.dependentPartnerId)
                result.putBoolean("navigatedFromCarouselCard", this.navigatedFromCarouselCard)
                return result
            }
    }
}
