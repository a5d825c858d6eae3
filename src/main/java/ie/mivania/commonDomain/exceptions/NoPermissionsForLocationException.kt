/*
 * Reports missing location permissions with error code 70, optionally wrapping the underlying
 * cause.
 */
package ie.mivania.commonDomain.exceptions

class NoPermissionsForLocationException(cause: Throwable? = null) : BaseException(
    message = "No location permissions",
    errorCode = 70,
    cause = cause
)
