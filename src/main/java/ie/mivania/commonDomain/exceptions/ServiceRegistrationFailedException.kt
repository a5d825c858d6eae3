/*
 * Reports a failed service registration, and ErrorUtils derives its error code from the digits
 * "111" and the non-null cause.
 */
package ie.mivania.commonDomain.exceptions

import app.errors3.ErrorUtils

class ServiceRegistrationFailedException(
    cause: Throwable,
) : BaseException(
    message = "failed to register service",
    errorCode = ErrorUtils.formatErrorCode(FINAL_ERROR_DIGITS, cause),
    cause = cause,
) {

    private companion object {
        const val FINAL_ERROR_DIGITS = "111"
    }
}
