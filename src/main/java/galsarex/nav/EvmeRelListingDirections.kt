/*
 * Builds the navigation request that opens a clinic's detail view from the listing. The companion
 * factory wraps the clinic name in a data class whose action id is fixed when it is built and
 * whose argument Bundle is rebuilt on every read.
 */
package galsarex.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

/**
 * Directions out of the galsarex clinic listing. Its only action carries the selected clinic's
 * name.
 */
abstract class EvmeRelListingDirections {
    companion object {
        @Suppress("unused")
        fun actionEvmeRelListingToDetailView(
            clinicName: String
        ): NavDirections = ActionEvmeRelListingToEvmeRelDetailView(
            clinicName
        )
    }

    data class ActionEvmeRelListingToEvmeRelDetailView(
        val clinicName: String
    ) : NavDirections {
        override val actionId: Int =
            ResourceIds.action_galsarex_clinic_listing_to_galsarex_clinic_detail_view

        override val arguments: Bundle
            get() {
                // A new Bundle on each access, so changing a returned Bundle does not affect later
                // reads.
                val result = Bundle()
                result.putString("clinicName", this@ActionEvmeRelListingToEvmeRelDetailView.clinicName)
                return result
            }
    }
}
