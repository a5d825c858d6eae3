package app.groupscheme

/**
 * The member's group scheme and, when the scheme gives one, its contact.
 */
data class GroupSchemeModel(
    val schemeId: Int,
    val reference: String,
    val name: String,
    val offProductServices: Boolean,
    val onlineDoctor: Boolean,
    val contactModel: ContactModel?
)

/**
 * The group scheme's contact number.
 */
data class ContactModel(val mobile: String?)
