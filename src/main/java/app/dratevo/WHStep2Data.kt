/*
 * Names, dob and address are nullable; email and mobileNumber are required.
 */
package app.dratevo

import address.Address

data class WHStep2Data(
    val firstName: String?,
    val lastName: String?,
    val dob: String?,
    val address: Address?,
    val email: String,
    val mobileNumber: String,
)
