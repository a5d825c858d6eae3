/*
 * Implements Feature so that starting an activity always throws UnsupportedOperationException, and
 * clearing user data does nothing.
 */
package com.mivania.zennovia

import android.app.Activity
import android.os.Bundle
import androidx.annotation.Keep
import app.navigation.Feature

@Keep
class ZennoViaFeatureImpl : Feature {
    override fun startActivity(activity: Activity, bundle: Bundle?) {
        throw UnsupportedOperationException()
    }

    override suspend fun clearUserData() {
    }
}
