/*
 * Extends RuntimeException directly, so it has no errorCode; instead it exposes a CredentialsError
 * with the same message and code "1".
 */
package ie.mivania.commonDomain.exceptions

import app.errors3.CredentialsError

class IncorrectCredentialsException(
    cause: Throwable,
    message: String = "Credentials did not match"
) : RuntimeException(message, cause) {
    val credentials = CredentialsError(message= message, code= "1")
}
