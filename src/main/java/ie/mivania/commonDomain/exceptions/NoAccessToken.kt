/*
 * The message defaults to "No Access Token" but can be replaced; errorCode is "31", and there is
 * no cause.
 */
package ie.mivania.commonDomain.exceptions

class NoAccessToken(
    message: String = "No Access Token",
): BaseException(
    message = message,
    errorCode = 31
)
