/*
 * Reads the screening_config JSON string from Firebase Remote Config, parses it with Moshi into a
 * DTO and converts that to the app's ScreeningRemoteConfig model.
 */
package app.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import app.data.ScreeningRemoteConfigRepository
import app.model.ScreeningRemoteConfig
import ie.mivania.commonData.dto.ScreeningRemoteConfigDTO

internal class ScreeningConfigSource(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val moshi: Moshi
) : ScreeningRemoteConfigRepository {

    /**
     * Loads the screening configuration from Firebase Remote Config.
     *
     * @return the screening configuration from remote config
     */
    override fun getConfig(): ScreeningRemoteConfig {
        // Literal backslash-n sequences in the stored string become real newlines before parsing.
        val jsonString: String = firebaseRemoteConfig.getString("screening_config").replace("\\n", "\n")
        return moshi.adapter(ScreeningRemoteConfigDTO::class.java).fromJson(jsonString)!!.transform()
    }
}
