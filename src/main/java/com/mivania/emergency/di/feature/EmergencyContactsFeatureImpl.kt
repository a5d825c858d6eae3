/*
 * Entry point other modules reach through the Feature interface: it opens the emergency contacts
 * navigation screen or the world assistance screen from a given activity, and has no user data to
 * clear.
 */
package com.mivania.emergency.di.feature

import android.app.Activity
import android.os.Bundle
import androidx.annotation.Keep
import com.mivania.emergency.EmergencyContactsNavigationActivity
import com.mivania.emergency.WorldAssistanceContainerActivity
import app.navigation.Feature

@Keep
class EmergencyContactsFeatureImpl : Feature {

    override suspend fun clearUserData() {
        // Nothing to clear here.
    }

    /**
     * Start activity
     */
    override fun startActivity(activity: Activity, bundle: Bundle?) {
        // The bundle argument is not forwarded; the intent is built only from the calling
        // activity.
        activity.startActivity(EmergencyContactsNavigationActivity.createIntent(activity))
    }

    fun startWorldAssistanceActivity(activity: Activity) {
        activity.startActivity(WorldAssistanceContainerActivity.createIntent(activity))
    }
}
