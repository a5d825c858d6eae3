/*
 * Pairs a person id with an auth token as a value-compared data class.
 */
package app.profile

data class BasicUserInfo(
        val personId: String,
        val authToken: String
)
