/*
 * Holds the two possible results of a person lookup: one carrying a formatted number for a
 * one-time password, one with no number.
 */
package person.result

sealed class PersonLookupResult {
    data class TriggerOneTimePassword(
        val personId: String,
        val formattedNumber: String,
        val firstName: String?,
        val lastName: String?
    ) : PersonLookupResult()

    data class MobileNumberNotExist(
        val personId: String,
        val firstName: String?,
        val lastName: String?
    ) : PersonLookupResult()
}
