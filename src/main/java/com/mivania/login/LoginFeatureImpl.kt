/*
 * A login Feature whose clearUserData does nothing and whose startActivity always throws
 * UnsupportedOperationException.
 */
package com.mivania.login

import android.app.Activity
import android.os.Bundle
import androidx.annotation.Keep
import app.navigation.Feature

@Keep
internal class LoginFeatureImpl : Feature {

    override suspend fun clearUserData(): Unit = Unit

    override fun startActivity(activity: Activity, bundle: Bundle?) {
        throw UnsupportedOperationException()
    }
}
