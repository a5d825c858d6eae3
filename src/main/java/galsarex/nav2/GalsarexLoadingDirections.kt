/*
 * Navigation directions from the loading screen: the companion factory builds an action that
 * passes the clinic name to the detail view.
 */
package galsarex.nav2

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class GalsarexLoadingDirections private constructor() {
  data class ActionGalsarexLoadingToEvmeRelDetailView(
    val clinicName: String
  ) : NavDirections {
    override val actionId: Int =
        ResourceIds.action_galsarex_loading_to_galsarex_clinic_detail_view

    /**
     * A new Bundle is built on every read, and the receiving screen must use the key "clinicName".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clinicName", this.clinicName)
        return result
      }
  }

  companion object {
    fun actionToClinicDetailView(clinicName: String): NavDirections =
        ActionGalsarexLoadingToEvmeRelDetailView(clinicName)
  }
}
