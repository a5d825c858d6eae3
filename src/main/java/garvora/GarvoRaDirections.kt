/*
 * Describes the navigation actions that leave the extras_detail destination. Three of them carry
 * no arguments and use ActionOnlyNavDirections. albeLor builds a ToAlbeLorAction, whose five
 * values are packed into a Bundle each time arguments is read. Because the constructor is private,
 * callers reach the actions only through the companion functions.
 */
package garvora

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

public abstract class GarvoRaDirections private constructor() {
  public data class ToAlbeLorAction(
    public val serviceId: Int,
    public val destination: Int,
    public val ticketId: Int,
    public val dependentPartnerId: String?,
    public val navigatedFromCarouselCard: Boolean,
  ) : NavDirections {
    /**
     * The action id is fixed, so every instance follows the same navigation action whatever its
     * argument values.
     */
    public override val actionId: Int = ResourceIds.action_extras_detail_to_ohs_loading

    /**
     * Builds a fresh Bundle on every read. The keys must match the argument names the receiving
     * destination reads. A null dependentPartnerId is stored under its key as a null string.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("serviceId", this.serviceId)
        result.putInt("destination", this.destination)
        result.putInt("ticketId", this.ticketId)
        result.putString("dependentPartnerId", this.dependentPartnerId)
        result.putBoolean("navigatedFromCarouselCard", this.navigatedFromCarouselCard)
        return result
      }

    public override fun toString(): String =
        "ActionGarvoRaToAlbeLor(serviceId=$serviceId, destination=$destination, ticketId=$ticketId" +
            ", dependentPartnerId=$dependentPartnerId, navigatedFromCarouselCard=$navigatedFromCarouselCard)"
  }

  /**
   * Companion containing the generation of NavDirections for all defined actions originating from the
   * destination: extras_detail
   */
  public companion object {
    public fun dalroDorLoading(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_extras_detail_to_positive_mind_loading)

    public fun albeLor(
      serviceId: Int,
      destination: Int,
      ticketId: Int,
      dependentPartnerId: String?,
      navigatedFromCarouselCard: Boolean = false,
    ): NavDirections = ToAlbeLorAction(serviceId, destination, ticketId, dependentPartnerId,
        navigatedFromCarouselCard)

    public fun swiftcareLoading(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_extras_detail_to_swiftcare_loading)

    public fun midwifeLoading(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_extras_detail_to_midwife_loading)
  }
}
