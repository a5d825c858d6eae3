/*
 * Policies fetch failure; optional cause, and errorCode is stored as "14".
 */
package ie.mivania.commonDomain.exceptions

class GetPolicyRequestException(
    cause: Throwable? = null,
) : BaseException(
    message = "Failed to get policies data",
    errorCode = 14,
    cause = cause
)
