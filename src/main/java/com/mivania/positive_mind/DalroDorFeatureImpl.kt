/*
 * Implements the navigation Feature contract as a stub: starting its activity always throws
 * UnsupportedOperationException, and clearing user data does nothing.
 */
package com.mivania.positive_mind

import android.app.Activity
import android.os.Bundle
import androidx.annotation.Keep
import app.navigation.Feature

@Keep
class DalroDorFeatureImpl : Feature {

    override fun startActivity(
        activity: Activity,
        bundle: Bundle?
    ) {
        throw UnsupportedOperationException()
    }

    override suspend fun clearUserData() = Unit

}
