/*
 * Holds a parsed partner account response and maps it to PartnerAccountResponseModel, transforming
 * each link. Only iban is required, and a null links list stays null.
 */
package ie.mivania.commonData.entities.partner

import app.transform.Transformer
import app.model.PartnerAccountResponseModel
import ie.mivania.commonData.dto.common.LinkDTO
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerAccountResponseDTO(
    val bic: String?,
    val iban: String,
    val bankName: String?,
    val links: List<LinkDTO>?
) : Transformer<PartnerAccountResponseModel> {
    override fun transform() = PartnerAccountResponseModel(bic,
            iban,
            bankName,
            links?.map { it.transform() })
}
