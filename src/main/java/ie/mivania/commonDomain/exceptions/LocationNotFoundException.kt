/*
 * Uses the cause's message when there is one, and the default text otherwise; errorCode is "103".
 */
package ie.mivania.commonDomain.exceptions

class LocationNotFoundException(
    cause: Throwable? = null,
) : BaseException(
    message = cause?.message ?: "Failed to get location",
    errorCode = 103,
    cause = cause
)
