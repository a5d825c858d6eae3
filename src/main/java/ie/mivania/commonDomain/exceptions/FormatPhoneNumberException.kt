/*
 * Phone formatting failure wrapping an optional cause; errorCode is stored as "33".
 */
package ie.mivania.commonDomain.exceptions

class FormatPhoneNumberException(
    cause: Throwable? = null,
) : BaseException(
    message = "Error while formatting phone number",
    errorCode = 33,
    cause = cause
)
