/*
 * Reads the Snap&Send values from Firebase Remote Config: three keys hold JSON that Moshi parses
 * into DTOs, each converted to a domain model with its transform, and one key is returned as a raw
 * string. Nothing is cached, so every call reads the current Remote Config value and builds a new
 * adapter. A stored JSON literal null makes the `!!` throw a NullPointerException, and malformed
 * JSON fails inside Moshi's fromJson.
 */
package app.config.di2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mivania.tordetor.data.dto.SSBankUpdateRemoteConfigDTO
import com.mivania.tordetor.data.dto.SSRemoteConfigDTO
import com.mivania.tordetor.data.dto.TreatmentTypeModelDTO
import app.claims.SSBankUpdateRemoteConfig
import app.claims.SSRemoteConfig
import app.claims.TreatmentTypeModel
import app.syvinor.SSRemoteConfigRepository

/**
 * Retrieve Snap&Send specific data from Remote Config.
 */
class RemoteConfigRepository(
    private val remoteConfig: FirebaseRemoteConfig,
    private val moshi: Moshi,
) : SSRemoteConfigRepository {
    /**
     * Remote Config keys, one per repository method.
     */
    companion object {
        private const val SS_TREATMENTS_KEY = "snap_and_send_treatments"
        private const val IBAN_REGEX = "snap_and_send_iban_regex"
        private const val SNAP_AND_SEND_CONFIG = "snap_and_send_config"
        private const val SNAP_AND_SEND_BANK_UPDATE = "snap_and_send_bank_update"
    }

    override fun getTreatmentTypes(): List<TreatmentTypeModel> {
        // A List adapter needs a parameterized type built with Types, because List::class.java
        // alone loses the element type.
        val type = Types.newParameterizedType(List::class.java, TreatmentTypeModelDTO::class.java)
        val adapter = moshi.adapter<List<TreatmentTypeModelDTO>>(type)
        return adapter.fromJson(remoteConfig.getString(SS_TREATMENTS_KEY))!!.map(TreatmentTypeModelDTO::transform)
    }

    /**
     * Returned as stored, with no validation or compilation as a pattern.
     */
    override fun getIbanRegex(): String = remoteConfig.getString(IBAN_REGEX)

    override fun getConfig(): SSRemoteConfig {
        val adapter = moshi.adapter(SSRemoteConfigDTO::class.java)
        return adapter.fromJson(remoteConfig.getString(SNAP_AND_SEND_CONFIG))!!.transform()
    }

    /**
     * Follows the same read, parse and transform path as getConfig, but on the bank update key and
     * DTO.
     */
    override fun getBankUpdateConfig(): SSBankUpdateRemoteConfig {
        val adapter = moshi.adapter(SSBankUpdateRemoteConfigDTO::class.java)
        return adapter.fromJson(remoteConfig.getString(SNAP_AND_SEND_BANK_UPDATE))!!.transform()
    }
}
