package com.mivania.tordetor.data.net

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keep retains this class under code shrinking so its JSON adapter still finds and builds it.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CommonClaimDataDTO(
    /**
     * UUID of the claim
     */
    val uuid: String,
    /**
     * Partner ID of the policy holder
     */
    val policyHolderPartnerId: String,
    /**
     * Policy number
     */
    val policyNumber: String,
    /**
     * Email address
     */
    val email: String,
    /**
     * Advisory consent
     */
    val consentAdvisory: Boolean,
    /**
     * Survey consent
     */
    val consentSurveys: Boolean,
    /**
     * Marketing consent
     */
    val consentMarketing: Boolean,
)
