/*
 * Launches EligibilityLoadingActivity and carries over the calling activity's URI, while ignoring
 * the bundle it is given. It has no user data to clear.
 */
package com.mivania.app.navigation.eligibilityloading

import android.app.Activity
import android.os.Bundle
import androidx.annotation.Keep
import app.navigation.Feature

@Keep
class EligibilityLoadingFeatureImpl : Feature {
    override suspend fun clearUserData() { }
    override fun startActivity(activity: Activity, bundle: Bundle?) =
        activity.startActivity(EligibilityLoadingActivity.createIntent(activity, null, activity.intent?.data))
}
