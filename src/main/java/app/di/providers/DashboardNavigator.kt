/*
 * Navigates away from the fragment's host activity to one of three places: biometric registration,
 * the authenticated container carrying a deep link, or emergency contacts. Features come from the
 * registry by key. The first two flows finish the host activity after launching, so it leaves the
 * back stack.
 */
package app.di.providers

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.biometric.UserMgmtFeature
import app.biometric.FeatureRegistry
import app.common3.BaseNavigator
import app.scheduling.factory.IntentFactory
import app.feature.registry.FeatureRegistry as Feature
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity

class DashboardNavigator(
    private val fragment: Fragment,
    private val intentFactory: IntentFactory,
    private val featureLoader: FeatureRegistry
) : BaseNavigator(fragment) {

    fun startBiometricRegistration(loginFrom: String?) {
        fragment.requireActivity().also {
            // The cast throws ClassCastException if the registry returns another feature type for
            // this key.
            val feature = (featureLoader.getOrCreateFeature(Feature.USER_MGMT) as UserMgmtFeature)
            feature.startRegisterBiometricActivity(it, loginFrom)

            it.finish()
        }
    }

    fun openAuthenticatedScreen(deepLinkUri: String?) {
        fragment.requireActivity().also { context->
            val bundle = (context.intent.extras ?: Bundle()).apply {
                // The deep link is added to the current intent's extras, or to a fresh bundle when
                // there are none, so existing launch arguments travel with it.
                putString("deepLinkUri", deepLinkUri)
            }

            context.startActivity(
                AuthenticatedNavigationContainerActivity.launcher.createIntent(intentFactory, context, bundle, context.intent.data)
            )

            context.finish()
        }

    }

    fun openEmergencyContacts() {
        fragment.requireActivity().also {
            featureLoader.getOrCreateFeature(Feature.F_EMERGENCY_CONTACTS).startActivity(fragment.requireActivity(), null)
        }
    }
}
