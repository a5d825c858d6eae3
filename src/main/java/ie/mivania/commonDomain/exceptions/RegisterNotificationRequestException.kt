/*
 * Reports a failed notification registration with error code 69 and an optional cause.
 */
package ie.mivania.commonDomain.exceptions

class RegisterNotificationRequestException(cause: Throwable? = null) : BaseException(
    message = "Failed to register notifications",
    errorCode = 69,
    cause = cause
)
