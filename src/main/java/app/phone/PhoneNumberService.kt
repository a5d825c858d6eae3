package app.phone

/** Formats the digits of a phone number for display. */
interface PhoneNumberService {
    fun formatInternational(phoneNumber: String): String

    fun formatNational(phoneNumber: String): String
}
