/*
 * Opens the system notification settings for a fragment; build it only while the fragment is
 * attached, since its context is required at construction.
 */
package app.futuredated.di

import androidx.fragment.app.Fragment
import app.common3.AppSettingsNavigator
import app.common3.BaseNavigator

class FutureDatedPolicyFragmentHelper(private val fragment: Fragment) : BaseNavigator(fragment) {
    private val helper: AppSettingsNavigator = AppSettingsNavigator(fragment.requireContext())

    // Opens the system notification settings.
    fun release() {
        helper.openNotificationSettings()
    }
}
