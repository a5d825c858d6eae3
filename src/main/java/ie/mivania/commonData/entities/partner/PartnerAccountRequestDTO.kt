/*
 * Carries four required account strings for JSON. The secondary constructor copies them from a
 * PartnerAccountRequestModel in declaration order.
 */
package ie.mivania.commonData.entities.partner

import com.squareup.moshi.JsonClass
import app.model.PartnerAccountRequestModel

@JsonClass(generateAdapter = true)
data class PartnerAccountRequestDTO(
  val iban: String,
  val bic: String,
  val accountName: String,
  val partnerId: String
) {

  constructor(model: PartnerAccountRequestModel) : this(model.iban, model.bic, model.accountName, model.partnerId)
}
