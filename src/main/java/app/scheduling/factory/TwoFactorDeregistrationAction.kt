/*
 * Starts two-factor deregistration by fetching the user management navigator from the registry and
 * handing it the stored context.
 */
package app.scheduling.factory

import android.content.Context
import app.biometric.FeatureRegistry
import app.biometric.UserMgmtFeature
import app.data.FeatureLoader
import app.feature.registry.FeatureRegistry as FeatureName

class TwoFactorDeregistrationAction(
    private val context: Context,
    private val featureLoader: FeatureRegistry
) : FeatureLoader {
    /**
     * The cast throws ClassCastException if the registry returns another navigator type.
     */
    override fun execute() {
        (featureLoader.navigatorFor(FeatureName.USER_MGMT) as UserMgmtFeature)
            .startTwoFactorDeRegistration(context)
    }
}
