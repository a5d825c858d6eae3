/*
 * Groups a contact's details with its opening hours; only contactNumber can be reassigned after
 * construction.
 */
package app.contact2

data class ContactModel(
    val productType: String?,
    val openHours: OpenHoursModel,
    var contactNumber: String?,
    val description: String?,
    val emailAddress: String?,
    val emailSubject: String?
)
