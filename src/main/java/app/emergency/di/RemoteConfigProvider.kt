/*
 * Hands out the default FirebaseRemoteConfig instance through a companion function.
 */
package app.emergency.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

abstract class RemoteConfigProvider {
    companion object {
        fun getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    }
}
