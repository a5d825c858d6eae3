/*
 * Builds navigation directions for leaving the contact-professional screen. Three destinations
 * carry one argument each, and their classes pack that value into a Bundle under a fixed key; the
 * other three need only an action id. The shared actions instance is the entry point and returns
 * each one as NavDirections. Equality and hash codes compare only the carried value, so two
 * directions with the same argument are equal.
 */
package nav.contact.professional

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

object ContactProfessionalDirections {

	class ToMaintenanceDirections(
		val dialogBody: String?
	): NavDirections {

		override val actionId: Int
			get() = ResourceIds.action_contact_professional_to_maintenance

		override val arguments: Bundle
			get() {
				// A new Bundle is built on every read, so no caller shares one, and a null
				// dialogBody is still stored under its key.
				val outBundle = Bundle()
				outBundle.putString("dialogBody", dialogBody)
				return outBundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ToMaintenanceDirections) return false

			if (dialogBody != other.dialogBody) return false

			return true
		}

		override fun hashCode(): Int {
			// A null body hashes to 0, which agrees with equals treating two null bodies as equal.
			return dialogBody?.hashCode() ?: 0
		}

		override fun toString(): String = "ActionContactProfessionalToMaintenance(dialogBody=$dialogBody)"
	}

	class ToZennoViaDirections(val ticketId: Int): NavDirections {
		override val actionId: Int
			get() = ResourceIds.action_contact_professional_to_womens_health

		override val arguments: Bundle
			get() {
				val outBundle = Bundle()
				outBundle.putInt("ticketId", ticketId)
				return outBundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ToZennoViaDirections) return false

			if (ticketId != other.ticketId) return false

			return true
		}

		override fun hashCode(): Int {
			// The id itself serves as the hash, so the default -1 from toZennoVia hashes to -1.
			return ticketId
		}

		override fun toString(): String = "ActionContactProfessionalToZennoVia(ticketId=$ticketId)"
	}

	class ToWorldAssistanceDirections(val isLoggedIn: Boolean): NavDirections {
		override val actionId: Int
			get() = ResourceIds.action_contact_professional_to_world_assistance

		override val arguments: Bundle
			get() {
				val outBundle = Bundle()
				outBundle.putBoolean("isLoggedIn", isLoggedIn)
				return outBundle
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ToWorldAssistanceDirections) return false

			if (isLoggedIn != other.isLoggedIn) return false

			return true
		}

		override fun hashCode(): Int {
			return isLoggedIn.hashCode()
		}

		override fun toString(): String = "ActionContactProfessionalToWorldAssistance(isLoggedIn=$isLoggedIn)"
	}

	// 0 arg actions
	class Actions {
		/**
		 * These carry no arguments, so ActionOnlyNavDirections wraps just the action id.
		 */
		fun dermatologyDashboard(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_contact_professional_to_dermatology_dashboard)
		fun midwifeLoading(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_contact_professional_to_midwife_loading)
		fun dalroDorLoading(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_contact_professional_to_positive_mind_loading)

		// 1 arg actions
		fun toMaintenance(dialogBody: String?): NavDirections = ToMaintenanceDirections(dialogBody)
		/**
		 * When no id is passed, -1 is sent as ticketId.
		 */
		fun toZennoVia(ticketId: Int = -1): NavDirections = ToZennoViaDirections(ticketId)
		/**
		 * When no value is passed, isLoggedIn defaults to true.
		 */
		fun toWorldAssistance(isLoggedIn: Boolean = true): NavDirections = ToWorldAssistanceDirections(isLoggedIn)
	}

	val actions = Actions()
}
