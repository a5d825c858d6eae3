package features.registration

/**
 * Every field defaults to an empty string, so DalroDorUserInfo() is an all-blank record.
 */
data class DalroDorUserInfo(
    val personId: String = "",
    val userName: String = "",
    val dateOfBirth: String = "",
    val address: String = "",
    val mobileNumber: String = "",
    val email: String = "",
)
