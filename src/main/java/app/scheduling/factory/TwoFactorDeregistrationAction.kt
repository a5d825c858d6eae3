package app.scheduling.factory

import android.content.Context
import biometric.FeatureRegistry
import app.biometric.UserMgmtFeature
import data.DeregistrationAction
import delivery.FeatureName

class TwoFactorDeregistrationAction(
    private val context: Context,
    private val featureLoader: FeatureRegistry
) : DeregistrationAction {
    /**
     * Throws ClassCastException if the USER_MGMT navigator is not a UserMgmtFeature.
     */
    override fun execute() {
        (featureLoader.navigatorFor(FeatureName.USER_MGMT) as UserMgmtFeature)
            .startTwoFactorDeRegistration(context)
    }
}
