/*
 * Synchronous getters with no suspension, read on the calling thread.
 */
package app.syvinor

import app.claims.SSBankUpdateRemoteConfig
import app.claims.SSRemoteConfig
import app.claims.TreatmentTypeModel

/** Snap-and-send settings from remote config. */
interface SSRemoteConfigRepository {
    fun getTreatmentTypes(): List<TreatmentTypeModel>

    /**
     * A pattern string, not a compiled Regex.
     */
    fun getIbanRegex(): String

    fun getConfig(): SSRemoteConfig

    fun getBankUpdateConfig(): SSBankUpdateRemoteConfig
}
