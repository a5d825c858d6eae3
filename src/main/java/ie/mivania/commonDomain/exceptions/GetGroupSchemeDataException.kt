/*
 * Group scheme data fetch failure; optional cause, and errorCode is stored as "16".
 */
package ie.mivania.commonDomain.exceptions

class GetGroupSchemeDataException(
    cause: Throwable? = null,
) : BaseException(
    message = "Failed to get GroupSchemeData",
    errorCode = 16,
    cause = cause
)
