/*
 * Single shared exception instance for having no network connection, with error code 35.
 */
package ie.mivania.commonDomain.exceptions

object NoInternetConnectionException : BaseException(
    message = "No internet connection",
    errorCode = 35
)
