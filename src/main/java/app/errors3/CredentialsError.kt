package app.errors3

/**
 * A sign-in failure as shown to the member: message and error code.
 */
data class CredentialsError(
    val message: String,
    val code: String
)
