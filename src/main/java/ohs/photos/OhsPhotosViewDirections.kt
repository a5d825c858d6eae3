/*
 * Provides argument-free directions from the photos view to the image picker and to the more-info
 * screen; the private constructor leaves only the companion factories.
 */
package ohs.photos

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

class OhsPhotosViewDirections private constructor() {
    companion object {
        fun toImagePicker(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_ohs_photos_view_to_image_picker)

        fun toPhotosMoreInfo(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_ohs_photos_view_to_photos_more_info_view)
    }
}
