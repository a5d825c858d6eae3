package app.phone

/** Formats the digits of a phone number for display, and checks that a number is valid. */
interface PhoneNumberService {
    fun formatInternational(phoneNumber: String): String

    fun formatNational(phoneNumber: String): String

    fun validatePhoneNumber(phoneNumber: String): Boolean
}
