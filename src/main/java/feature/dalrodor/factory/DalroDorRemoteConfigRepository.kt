/*
 * Reads settings from Firebase Remote Config: the "positive_mind" key holds JSON that Moshi parses
 * into DalroDorRemoteConfigDTO before transforming it, and "positive_mind_tc" holds the terms
 * text.
 */
package feature.dalrodor.factory

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.mivania.positive_mind.data.dto.DalroDorRemoteConfigDTO
import domain.contract.DataSource

class DalroDorRemoteConfigRepository(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val moshi: Moshi
) : DataSource {

    companion object;

    /**
     * The !! throws if Moshi returns null, for example for a JSON null, and Moshi itself throws on
     * malformed JSON.
     */
    override fun retrieveDalroDorConfig() = firebaseRemoteConfig.getString(
        "positive_mind"
    ).let { jsonData ->
        moshi
            .adapter(DalroDorRemoteConfigDTO::class.java)
            .fromJson(jsonData)!!
            .transform()
    }

    // Turns literal "\n" sequences into real line breaks.
    override fun retrieveTermsAndConditionsDalroDor(): String =
        firebaseRemoteConfig.getString("positive_mind_tc").replace("\\n", "\n")
}
