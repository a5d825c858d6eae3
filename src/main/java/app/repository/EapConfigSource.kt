package app.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import app.data.EapRemoteConfigRepository
import app.eap2.EapModel
import ie.mivania.commonData.dto.eap.EapConfigDTO

internal class EapConfigSource(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val moshi: Moshi
) : EapRemoteConfigRepository {

    /**
     * Get the EAP coaching configuration.
     *
     * @return the EAP coaching configuration
     */
    override fun getEnabledConfig(): EapModel {
        // Both EAP screens share one DTO shape and differ only by remote config key.
        return loadEapConfig("eap_coaching_config")
    }

    /**
     * Get the EAP legal and financial configuration.
     *
     * @return the EAP legal and financial configuration
     */
    override fun getDefaultConfig(): EapModel {
        return loadEapConfig("eap_legal_financial_config")
    }

    /**
     * Load the EAP configuration from Firebase Remote Config.
     *
     * @param configKey key for EAP configuration
     *
     * @return the EAP configuration
     */
    private fun loadEapConfig(configKey: String): EapModel {
        // Turns literal backslash-n sequences into real newlines before Moshi parses the value.
        val jsonString: String = firebaseRemoteConfig.getString(configKey).replace("\\n", "\n")
        // Throws if the value is not valid for EapConfigDTO or parses to null; there is no default
        // model.
        return moshi.adapter(EapConfigDTO::class.java).fromJson(jsonString)!!.transform()
    }
}
