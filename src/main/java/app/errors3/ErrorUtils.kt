/*
 * Brings any exception into the BaseException type, and tags error codes with the response code a
 * FailedRequest carries.
 */
package app.errors3

import ie.mivania.commonDomain.exceptions.BaseException
import ie.mivania.commonDomain.exceptions.FailedRequest
import ie.mivania.commonDomain.exceptions.UnExpectedException

object ErrorUtils {

    fun toBaseException(e: Exception): BaseException {
        return if (e is BaseException) {
            e
        } else {
            UnExpectedException(e)
        }
    }

    fun formatErrorCode(errorCode: String, e: Throwable?): String {
        var formattedErrorCode = errorCode
        if (e is FailedRequest) {
            // For example, "E100" with a FailedRequest whose responseCode is 404 becomes
            // "E100-404". Any other throwable, or null, leaves the code unchanged.
            formattedErrorCode += "-${e.responseCode}"
        }
        return formattedErrorCode
    }
}
