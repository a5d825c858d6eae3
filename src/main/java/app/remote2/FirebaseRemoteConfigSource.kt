/*
 * Reads two Remote Config keys: one holds JSON that Moshi parses into the domain config, and the
 * other holds plain terms text that is returned as is.
 */
package app.remote2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.mivania.zennovia.data.dto.WHRemoteConfigDTO
import app.dratevo.WHRemoteConfig as RemoteConfig
import app.repository.WhRemoteConfigRepository

/**
 * Retrieves the women's health configuration from Firebase Remote Config and transforms it into the
 * domain model
 *
 */
internal class FirebaseRemoteConfigSource(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val moshi: Moshi
) : WhRemoteConfigRepository {

    override fun getRemoteConfig(): RemoteConfig {

        val jsonString = firebaseRemoteConfig.getString(
            "womens_health_config"
        )

        // Turns each literal backslash-n pair in the stored value into a real line break before
        // parsing.
        val jsonWithLineBreaks = jsonString.replace("\\n", "\n")

        val adapter = moshi.adapter(WHRemoteConfigDTO::class.java)
        // If the stored JSON is the literal null, the !! throws, and malformed JSON makes Moshi
        // throw.
        return adapter.fromJson(jsonWithLineBreaks)!!.transform()
    }

    override fun getTermsAndConditions(): String =
        firebaseRemoteConfig.getString("womens_health_terms_and_conditions")
}
