/*
 * Holds a person's identity fields plus a display name derived from them.
 */
package app.person3

data class PersonModel(
        val personId: String,
        val firstName: String,
        val lastName: String,
        val gender: Gender,
        val dateOfBirth: String,
        val isSelf: Boolean? = null
) {
    /**
     * Rebuilt on each read; an empty lastName leaves a trailing space after firstName.
     */
    val fullName: String
                                     get() = "$firstName $lastName"
}
