/*
 * Wraps the partner list found under the JSON key content and transforms it, item by item, into
 * CyteRelDetails in the same order.
 */
package com.mivania.meldavex.data.dto

import app.meldavex.model.CyteRelDetails
import app.transform.Transformer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeldavexPartnersResponseDTO(
    @param:Json(name = "content") val partners: List<MeldavexCyteRelDTO>
) : Transformer<List<CyteRelDetails>> {
    override fun transform() = partners.map { it.transform() }
}
