/*
 * Reads one JSON string from Firebase Remote Config, parses it with Moshi into an
 * SCRemoteConfigDTO and calls transform() to produce the FurtherInfo that loadConfig returns.
 */
package repository2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import app.traversal.model.FurtherInfo
import app.domain.SymptomCheckerConfigRepository
import ie.mivania.renbetor.data.dto.SCRemoteConfigDTO

class RemoteConfigSource(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val moshi: Moshi,
) : SymptomCheckerConfigRepository {

    override fun loadConfig(): FurtherInfo {
        val dtoJson = firebaseRemoteConfig.getString(Keys.HH_SC_CONFIG)
        // The !! throws if Moshi yields null, as it does for a stored JSON literal null.
        return moshi.adapter(SCRemoteConfigDTO::class.java)
            .fromJson(dtoJson)!!.transform()
    }

    companion object Keys {
        private const val HH_SC_CONFIG = "hh_sc_config"
    }
}
