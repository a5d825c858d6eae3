package app.phone

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat

/**
 * PhoneNumberService on libphonenumber. Numbers without a country code are read as Irish.
 * International input arrives as digits only (PhoneNumberFormatter strips the plus), so the
 * digits are read as starting with the country code. A number that can't be parsed is returned
 * as it came.
 */
class PhoneNumberServiceImpl(
    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
) : PhoneNumberService {

    override fun formatInternational(phoneNumber: String): String =
        format("+" + phoneNumber.removePrefix("+"), phoneNumber, PhoneNumberFormat.INTERNATIONAL)

    override fun formatNational(phoneNumber: String): String =
        format(phoneNumber, phoneNumber, PhoneNumberFormat.NATIONAL)

    override fun validatePhoneNumber(phoneNumber: String): Boolean = try {
        phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(phoneNumber, DEFAULT_REGION))
    } catch (e: NumberParseException) {
        false
    }

    private fun format(toParse: String, original: String, format: PhoneNumberFormat): String = try {
        phoneNumberUtil.format(phoneNumberUtil.parse(toParse, DEFAULT_REGION), format)
    } catch (e: NumberParseException) {
        original
    }

    private companion object {
        const val DEFAULT_REGION = "IE"
    }
}
