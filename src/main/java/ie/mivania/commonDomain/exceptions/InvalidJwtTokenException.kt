/*
 * Wraps a required cause; the message comes from ErrorMessages entry 9007, and a null lookup
 * throws NullPointerException.
 */
package ie.mivania.commonDomain.exceptions

import app.errors3.ErrorMessages

class InvalidJwtTokenException(
    cause: Throwable
) : BaseException(
    message = ErrorMessages.instance.messages[9007]!!,
    errorCode = 9007,
    cause = cause
)
