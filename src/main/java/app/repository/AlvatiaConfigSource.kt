/*
 * Reads the alvatia_config string from Firebase Remote Config, parses it as JSON with Moshi and
 * maps the DTO to the domain model.
 */
package app.repository

import app.model.AlvatiaRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import ie.mivania.commonData.dto.AlvatiaRemoteConfigDTO

/**
 * Class used to manage the AlvaTia dynamic configurations stored in Firebase Remote Config
 */
class AlvatiaConfigSource(private val firebaseRemoteConfig: FirebaseRemoteConfig,
                            private val moshi: Moshi) : app.data.AlvatiaConfigSource {

    override fun getConfig(): AlvatiaRemoteConfig {
        // Literal backslash-n pairs in the stored value are turned into real newlines before
        // parsing.
        val json = firebaseRemoteConfig.getString("alvatia_config")
            .replace("\\n", "\n")

        // A JSON null result throws NullPointerException through !!, and malformed JSON makes
        // Moshi throw.
        val dto = moshi.adapter(AlvatiaRemoteConfigDTO::class.java).fromJson(json)!!

        return dto.transform()
    }
}
