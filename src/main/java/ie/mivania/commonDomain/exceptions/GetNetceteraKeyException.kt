/*
 * Netcetera key fetch failure; optional cause, and errorCode is stored as "241".
 */
package ie.mivania.commonDomain.exceptions

class GetNetceteraKeyException(
    cause: Throwable? = null,
) : BaseException(
    message = "Failed to get Netcetera Key",
    errorCode = 241,
    cause = cause
)
