/*
 * Carries a bic and an iban as a JSON request body, built from a PersonAccountValidationRequest
 * through the secondary constructor.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonClass

import app.model.PersonAccountValidationRequest

@JsonClass(generateAdapter = true)
data class PersonAccountValidationRequestDTO(
	val bic: String,
	val iban: String
) {
	constructor(model: PersonAccountValidationRequest) : this(model.bic, model.iban)
}
