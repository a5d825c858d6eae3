/*
 * Reports a failed service de-registration, and ErrorUtils.formatErrorCode derives its error code
 * from the fixed digits "189" together with the required, non-null cause.
 */
package ie.mivania.commonDomain.exceptions

import app.errors3.ErrorUtils

class ServiceDeRegistrationFailedException(
    cause: Throwable,
) : BaseException(
    message = "failed to de-register midwife service",
    errorCode = ErrorUtils.formatErrorCode(FINAL_ERROR_DIGITS, cause),
    cause = cause,
) {

    private companion object {
        const val FINAL_ERROR_DIGITS = "189"
    }
}
