/*
 * Base for the domain exceptions, adding a string errorCode to message and cause.
 */
package ie.mivania.commonDomain.exceptions

abstract class BaseException(
    message: String?,
    val errorCode: String,
    cause: Throwable? = null
) : kotlin.RuntimeException(message, cause) {
    /**
     * Int codes are stored as text; for example, 68 becomes "68".
     */
    constructor(
        message: String,
        errorCode: Int,
        cause: Throwable? = null
    ) : this(message = message, errorCode = errorCode.toString(), cause = cause)
}
