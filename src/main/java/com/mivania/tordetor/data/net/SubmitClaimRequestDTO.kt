/*
 * Top-level request body for a claim submission: shared claim data plus one entry per receipt.
 */
package com.mivania.tordetor.data.net

import androidx.annotation.Keep
import app.claims.SubmitClaimRequestModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SubmitClaimRequestDTO(
    val commonClaimData: CommonClaimDataDTO,
    val receipts: List<ReceiptsItemDTO>,
) {
    /**
     * Copies the model's identity, email and consent fields into CommonClaimDataDTO. It converts
     * each receipt through ReceiptsItemDTO's model constructor, keeping their order; an empty
     * receipt list gives an empty JSON array.
     */
    constructor(model: SubmitClaimRequestModel) : this(
        commonClaimData = CommonClaimDataDTO(
            uuid = model.uuid,
            policyHolderPartnerId = model.policyHolderPartnerId,
            policyNumber = model.policyNumber,
            email = model.email,
            consentAdvisory = model.consentAdvisory,
            consentSurveys = model.consentSurveys,
            consentMarketing = model.consentMarketing,
        ),
        receipts = model.receipts.map { ReceiptsItemDTO(it) }
    )
}
