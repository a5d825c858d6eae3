/*
 * Provides the default Firebase Remote Config instance and wraps it, together with Moshi, in a
 * RemoteConfigRepository.
 */
package remoteconfig

import app.data.RemoteConfig
import app.repository.RemoteConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi

class RemoteConfigModule {
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    /**
     * Callers receive the repository typed as the RemoteConfig interface, not as the concrete
     * RemoteConfigRepository class.
     */
    fun createRemoteConfigRepository(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        moshi: Moshi
    ): RemoteConfig {
        return RemoteConfigRepository(
            remoteConfig = firebaseRemoteConfig,
            moshi = moshi
        )
    }
}
