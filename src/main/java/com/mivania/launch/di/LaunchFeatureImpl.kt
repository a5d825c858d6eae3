package com.mivania.launch.di

import android.app.Activity
import android.os.Bundle
import androidx.annotation.Keep
import app.navigation.Feature

@Keep
class LaunchFeatureImpl : Feature {
    override suspend fun clearUserData() {
        // This feature keeps no user data to clear.
    }

    /**
     * Starting this feature directly is not supported and always throws.
     */
    override fun startActivity(activity: Activity, bundle: Bundle?) {
        throw UnsupportedOperationException()
    }

}
