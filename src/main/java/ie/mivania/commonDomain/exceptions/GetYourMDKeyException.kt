/*
 * Your MD key fetch failure; optional cause, and errorCode is stored as "15".
 */
package ie.mivania.commonDomain.exceptions

class GetYourMDKeyException(
    cause: Throwable? = null,
) : BaseException(
    message = "Failed to get Your MD Key",
    errorCode = 15,
    cause = cause
)
