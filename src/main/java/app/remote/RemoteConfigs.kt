/*
 * Returns the default FirebaseRemoteConfig singleton instance on each call.
 */
package app.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

abstract class RemoteConfigs {
  companion object {
    fun remoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
  }
}
