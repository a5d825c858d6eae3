/*
 * Moshi-parsed shape of the bank-update remote config. Every field is nullable, so absent keys
 * still parse, and transform copies the fields unchanged into the domain model.
 */
package com.mivania.tordetor.data.dto

import androidx.annotation.Keep
import app.claims.SSBankUpdateRemoteConfig
import com.squareup.moshi.JsonClass
import app.transform.Transformer

@Keep
@JsonClass(generateAdapter = true)
data class SSBankUpdateRemoteConfigDTO(
    val bankNames: List<String>?,
    val messageHeader: String?,
    val messageBody: String?
) : Transformer<SSBankUpdateRemoteConfig> {

    override fun transform(): SSBankUpdateRemoteConfig =
        SSBankUpdateRemoteConfig(bankNames, messageHeader, messageBody)
}
