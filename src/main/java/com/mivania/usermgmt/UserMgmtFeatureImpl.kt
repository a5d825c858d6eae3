/*
 * Implements the user-management feature by launching screens of
 * UnAuthenticatedNavigationActivity. Each launch method takes an intent from that activity's
 * factory helpers, pins it to the app's own package with setPackage and starts it from the given
 * context.
 */
package com.mivania.usermgmt

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.content.Intent

import androidx.annotation.Keep

import app.biometric.UserMgmtFeature
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity

@Keep
class UserMgmtFeatureImpl : UserMgmtFeature {
    override suspend fun clearUserData() {
    }

    override fun startActivity(activity: Activity, bundle: Bundle?) {
        // The intent from create is copied into a new Intent before the package is set.
        activity.startActivity(
            Intent(
                UnAuthenticatedNavigationActivity.create(
                    activityContext = activity,
                ),
            ).setPackage(activity.packageName),
        )
    }

    fun startEnterPin(activity: Context) {
        activity.startActivity(
            Intent(UnAuthenticatedNavigationActivity.enterPinIntent(activity)).setPackage(activity.packageName),
        )
    }

    override fun startRegisterBiometricActivity(activity: Activity, deepLinkUri: String?) {
        // The deep link travels as the deepLinkUri extra and is put even when null.
        activity.startActivity(
            UnAuthenticatedNavigationActivity.registerBiometricIntent(activity)
                .putExtra("deepLinkUri", deepLinkUri)
                .setPackage(activity.packageName),
        )
    }

    override fun startTwoFactorDeRegistration(context: Context) {
        context.startActivity(
            Intent(UnAuthenticatedNavigationActivity.twoFactorDeRegistrationIntent(context))
                .setPackage(context.packageName),
        )
    }
}
