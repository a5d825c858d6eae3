/*
 * Lists the navigation actions that leave the wellnesstriage destination. Two of them have no
 * arguments and wrap a fixed action id in ActionOnlyNavDirections. The other three are data
 * classes that carry typed values and pack them into a fresh Bundle whenever arguments is read.
 * The private constructor allows no instance of the outer class, so callers use only the companion
 * functions.
 */
package wellness

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

public abstract class WellnessTriageDirections private constructor() {
  public data class ToEapLegalFinancialAction(
    public val isEapCoaching: Boolean,
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_wellnesstriage_to_eap_legal_financial

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Only the flag is sent. Calling eapLegalFinancial() with no argument gives false.
        result.putBoolean("isEapCoaching", this.isEapCoaching)
        return result
      }

    public override fun toString(): String =
        "ActionWellnesstriageToEapLegalFinancial(isEapCoaching=$isEapCoaching)"
  }

  /**
   * Uses the same five argument keys as the extras_detail action, but its action id belongs to the
   * wellnesstriage destination.
   */
  public data class ToAlbeLorAction(
    public val serviceId: Int,
    public val destination: Int,
    public val ticketId: Int,
    public val dependentPartnerId: String?,
    public val navigatedFromCarouselCard: Boolean,
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_wellnesstriage_to_ohs_loading

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("serviceId", this.serviceId)
        result.putInt("destination", this.destination)
        result.putInt("ticketId", this.ticketId)
        // putString accepts null, so a missing partner id is stored as a null value under its key
        // rather than left out.
        result.putString("dependentPartnerId", this.dependentPartnerId)
        result.putBoolean("navigatedFromCarouselCard", this.navigatedFromCarouselCard)
        return result
      }

    public override fun toString(): String =
        "ActionWellnesstriageToAlbeLor(serviceId=$serviceId, destination=$destination, ticketId=$ticketId" +
            ", dependentPartnerId=$dependentPartnerId, navigatedFromCarouselCard=$navigatedFromCarouselCard)"
  }

  public data class ToMaintenanceDialogAction(
    public val dialogBody: String?,
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.action_wellnesstriage_to_maintenance_dialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // A null dialogBody is stored as null under the key, so the key is always present in the
        // Bundle.
        result.putString("dialogBody", this.dialogBody)
        return result
      }

    public override fun toString(): String =
        "ActionWellnesstriageToMaintenanceDialog(dialogBody=$dialogBody)"
  }

  /**
   * Companion containing the generation of NavDirections for all defined actions originating from the
   * destination: wellnesstriage
   */
  public companion object {
    public fun communityWellness(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_wellnesstriage_to_community_wellness)

    /**
     * navigatedFromCarouselCard defaults to false when omitted. The other four values must be
     * given, and dependentPartnerId may be null.
     */
    public fun albeLor(
      serviceId: Int,
      destination: Int,
      ticketId: Int,
      dependentPartnerId: String?,
      navigatedFromCarouselCard: Boolean = false,
    ): NavDirections = ToAlbeLorAction(serviceId, destination, ticketId, dependentPartnerId,
        navigatedFromCarouselCard)

    public fun eapCoaching(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_wellnesstriage_to_eap_coaching)

    public fun eapLegalFinancial(isEapCoaching: Boolean = false): NavDirections =
        ToEapLegalFinancialAction(isEapCoaching)

    public fun maintenanceDialog(dialogBody: String?): NavDirections =
        ToMaintenanceDialogAction(dialogBody)
  }
}
