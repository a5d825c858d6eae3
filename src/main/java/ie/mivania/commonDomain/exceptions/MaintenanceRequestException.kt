/*
 * Maintenance fetch failure; optional cause, and errorCode is stored as "86".
 */
package ie.mivania.commonDomain.exceptions

class MaintenanceRequestException(
    cause: Throwable? = null,
) : BaseException(
    message = "Failed to get maintenance",
    errorCode = 86,
    cause = cause
)
