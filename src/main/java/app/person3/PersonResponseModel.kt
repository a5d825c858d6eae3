/*
 * Person record where names, mobile, birth date, gender and address may be null; email and age are
 * required, and hasEmployeeExtras defaults to false.
 */
package app.person3

import address.Address

data class PersonResponseModel(
        val personId: String,
        val firstName: String?,
        val lastName: String?,
        val email: String,
        val mobile: String?,
        val age: Int,
        val dateOfBirth: String?,
        val gender: String?,
        val address: Address?,
        val offProductServices: Boolean,
        val hasEmployeeExtras: Boolean = false
)
