/*
 * Creates the action from the video consultation to the thanks-for-attending destination and packs
 * serviceId and isPaidConsultation into a Bundle under those key names.
 */
package app.nav.videocall

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

class VideoConsultationViewDirections private constructor() {
  private data class ActionOhsVideoConsultationToOhsThanksForAttending(
    val serviceId: Int,
    val isPaidConsultation: Boolean
  ) : NavDirections {
    override val actionId: Int = ResourceIds.action_ohs_video_consultation_to_ohs_thanks_for_attending

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so no two reads share one.
        val result = Bundle()
        result.putInt("serviceId", this.serviceId)
        result.putBoolean("isPaidConsultation", this.isPaidConsultation)
        return result
      }
  }

  companion object {
    @JvmStatic
    fun actionToThanksForAttending(serviceId: Int, isPaidConsultation: Boolean): NavDirections =
        ActionOhsVideoConsultationToOhsThanksForAttending(serviceId, isPaidConsultation)
  }
}
