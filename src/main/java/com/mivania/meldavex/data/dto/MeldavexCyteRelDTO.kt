/*
 * Describes one partner as the API returns it, mapping JSON keys such as categoryId and
 * brandImageUrl onto partner fields, and converts itself into the domain CyteRelDetails through
 * Transformer.
 */
package com.mivania.meldavex.data.dto

import app.domain.meldavex.CyteRel
import app.meldavex.model.CyteRelDetails
import app.transform.Transformer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeldavexCyteRelDTO(
    @param:Json(name = "categoryId") val partnerId: Int,
    @param:Json(name = "categoryName") val partnerName: String,
    @param:Json(name = "brandAvailable") val brandAvailable: Boolean,
    @param:Json(name = "shortDescription") val description: String?,
    @param:Json(name = "instructions") val instructions: List<String>?,
    @param:Json(name = "termsAndConditions") val terms: List<String>?,
    @param:Json(name = "brandOnline") val isOnline: Boolean,
    @param:Json(name = "brandPhysical") val inStore: Boolean,
    @param:Json(name = "brandImageUrl") val imageUrl: String?,
    @param:Json(name = "rewards") val vouchers: List<VoucherDTO>,
) : Transformer<CyteRelDetails> {
    /**
     * Builds the CyteRel summary first, then wraps it with the text fields and vouchers;
     * description, terms and instructions pass through unchanged, nulls included.
     */
    override fun transform(): CyteRelDetails {
        // A null image URL is passed to CyteRel as an empty string.
        val partner = CyteRel(
            id = partnerId,
            logoUrl = imageUrl.orEmpty(),
            name = partnerName,
            isBrandAvailable = brandAvailable,
            inStore = inStore,
            online = isOnline,
        )
        // Each voucher is converted by its own transform, keeping list order, and an empty rewards
        // list yields no available vouchers.
        return CyteRelDetails(
            cyteRel = partner,
            description = description,
            terms = terms,
            instructions = instructions,
            availableVouchers = vouchers.map { it.transform() },
        )
    }
}
