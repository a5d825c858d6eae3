/*
 * Builds NavDirections for the submission graph. The two actions without arguments wrap a resource
 * id in ActionOnlyNavDirections, while the consents action carries a consentType string in a
 * Bundle. Callers get all three through the companion factories.
 */
package app.claims.nav

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

public sealed class SubmissionDirections {

    public class ToTordeTorConsents(
        public val consentType: String
    ) : NavDirections {

        public override val actionId: Int = ResourceIds.action_submission_to_snap_send_consents

        /**
         * A fresh Bundle is built on every read, so changing a returned bundle does not affect
         * this object or later reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("consentType",
                    this.consentType)
                return result
            }

        /**
         * Equality and hashCode depend only on consentType, so two instances built with
         * "_marketing" compare equal and hash alike.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToTordeTorConsents) return false
            if (consentType != other.consentType) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = consentType.hashCode()
            return result
        }

        public override fun toString(): String {
            return "ActionSubmissionToTordeTorConsents(consentType=${consentType})"
        }
    }

    public companion object {
        public fun toClaimConfirmation(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_submission_to_snap_send_claim_confirmation)

        public fun toTordeTorConsents(consentType: String): NavDirections =
            ToTordeTorConsents(consentType)

        public fun toHome(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_submission_to_snap_send_home)
    }
}
