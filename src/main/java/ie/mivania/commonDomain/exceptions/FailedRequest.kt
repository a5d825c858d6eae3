/*
 * Network failure; responseCode is kept separately, and errorCode is always "-1" whatever
 * responseCode is.
 */
package ie.mivania.commonDomain.exceptions

class FailedRequest(
    val responseCode: Int,
    cause: Throwable? = null,
) : BaseException(
    message = "Failed network call",
    errorCode = -1,
    cause = cause
)
