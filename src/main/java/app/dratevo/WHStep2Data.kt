package app.dratevo

import address.Address2

/**
 * Name, dob and address may be null; email and mobileNumber never are.
 */
data class WHStep2Data(
    val firstName: String?,
    val lastName: String?,
    val dob: String?,
    val address: Address2?,
    val email: String,
    val mobileNumber: String,
)
