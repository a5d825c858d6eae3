/*
 * Eligibility fetch failure; keeps an optional cause, and errorCode is stored as "68".
 */
package ie.mivania.commonDomain.exceptions

class EligibilityRequestException(
    cause: Throwable? = null,
) : BaseException(
    message = "Failed to get eligibilities",
    errorCode = 68,
    cause = cause
)
