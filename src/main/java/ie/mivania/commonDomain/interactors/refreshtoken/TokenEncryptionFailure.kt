/*
 * Runtime exception for a failed refresh-token encryption that also exposes a CredentialsError
 * built from the same message.
 */
package ie.mivania.commonDomain.interactors.refreshtoken

import app.errors3.CredentialsError

class TokenEncryptionFailure(
    cause: Throwable,
    message: String = "Failed to encrypt refresh token"
) : RuntimeException(message, cause) {
    /**
     * A JVM field lets Java callers read details directly, and it pairs the message with the fixed
     * string "3".
     */
    @JvmField
    val details: CredentialsError = CredentialsError(
        message,
        "3"
    )
}
