/*
 * Holds immutable form state for the nomination screen: field text, consent flags, county choices
 * and one ValidationResult per checked field. The error helpers return copies with one result
 * replaced, and isValid combines the six results.
 */
package app.melrabex.di

import app.resources3.StringIds
import app.melrabex.di.ValidationObject as ValidationResult

data class MelraBexViewData(
    val firstName: String = "",
    val lastName: String = "",
    val meldavexId: String = "",
    val phoneNumber: String = "",
    val county: String = "",
    val hasNomineeConsent: Boolean = false,
    val agreeTermsCondition: Boolean = false,
    val firstNameValidationObject: ValidationResult = ValidationResult(),
    val lastNameValidationObject: ValidationResult = ValidationResult(),
    val meldavexIdValidationObject: ValidationResult = ValidationResult(),
    val phoneNumberValidationObject: ValidationResult = ValidationResult(),
    val countyValidationObject: ValidationResult = ValidationResult(),
    val reasonValidationObject: ValidationResult = ValidationResult(),
    val reasonData: String = "",
    val countyData: List<String> = emptyList(),

) {
    /**
     * Only the six validation results count; the consent and terms flags and the raw text are not
     * checked here.
     */
    fun isValid(): Boolean =
        firstNameValidationObject.isValid &&
        lastNameValidationObject.isValid &&
        meldavexIdValidationObject.isValid &&
        phoneNumberValidationObject.isValid &&
        countyValidationObject.isValid &&
        reasonValidationObject.isValid

    /**
     * The message depends on the current text: with firstName "" the short-name message is used,
     * and with "Jo" the wrong-name message; the flag passes through unchanged.
     */
    fun withFirstNameError(error: Boolean) = copy(
        firstNameValidationObject = ValidationResult(
            error,
            if (firstName.isEmpty()) StringIds.meldavex_nh_error_short_name else StringIds.meldavex_nh_error_wrong_name,
        )
    )

    /**
     * Same message rule as the first name, applied to lastName.
     */
    fun withLastNameError(error: Boolean) = copy(
        lastNameValidationObject = ValidationResult(
            error,
            if (lastName.isEmpty()) StringIds.meldavex_nh_error_short_name else StringIds.meldavex_nh_error_wrong_name,
        )
    )

    /**
     * Uses one fixed message whatever the field holds; withNumberError below does the same for the
     * phone number.
     */
    fun withMeldavexNameError(error: Boolean) = copy(
        meldavexIdValidationObject = ValidationResult(error, StringIds.meldavex_nh_error_wrong_meldavex_name)
    )

    fun withNumberError(error: Boolean) = copy(
        phoneNumberValidationObject = ValidationResult(error, StringIds.meldavex_nh_error_wrong_number)
    )
}
