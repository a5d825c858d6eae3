/*
 * Offers two actions for a maintenance screen hosted in a fragment: opening a store link read from
 * resources, and leaving maintenance.
 */
package maintenance

import androidx.fragment.app.Fragment

import app.biometric.ActivityInjector
import app.common.ExternalLinkOpener
import app.common3.BaseNavigator
import stringres.StringIds

class MaintenanceActions(
    private val fragment: Fragment,
    private val featureNavigator: ActivityInjector
): BaseNavigator(fragment) {

    /**
     * This is read at construction, so the fragment must already be attached to an activity, or
     * requireActivity throws.
     */
    private val playStoreUrl = fragment.requireActivity().getString(StringIds.maintenance_play_store_url)

    fun openPlayStore() {
        ExternalLinkOpener.create(fragment.requireActivity()).openUrl(playStoreUrl)
    }

    fun exitMaintenance() {
        // The activity is handed to the injector before it is finished.
        featureNavigator.injectActivity(fragment.requireActivity())
        fragment.requireActivity().finish()
    }

}
