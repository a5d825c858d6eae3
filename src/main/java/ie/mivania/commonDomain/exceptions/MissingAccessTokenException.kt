/*
 * Carries no cause, with a fixed message and errorCode "2002".
 */
package ie.mivania.commonDomain.exceptions

class MissingAccessTokenException : BaseException(
    message = "Missing Access token",
    errorCode = 2002
)
