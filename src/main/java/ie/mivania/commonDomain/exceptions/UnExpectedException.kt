/*
 * Generic unexpected error with error code -1 that can wrap the throwable that triggered it.
 */
package ie.mivania.commonDomain.exceptions

class UnExpectedException(cause: Throwable? = null) : BaseException(
    message = "UnExpected Error",
    errorCode = -1,
    cause = cause
)
