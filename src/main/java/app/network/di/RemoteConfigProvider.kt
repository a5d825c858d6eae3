/*
 * Gives access to the shared FirebaseRemoteConfig instance through a companion function, so no
 * subclass is needed.
 */
package app.network.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

abstract class RemoteConfigProvider {

    companion object {
        fun getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    }
}
