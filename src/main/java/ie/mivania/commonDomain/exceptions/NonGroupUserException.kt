/*
 * Thrown when the user is not in a group scheme, with error code 78 and no cause.
 */
package ie.mivania.commonDomain.exceptions

class NonGroupUserException : BaseException(
    message = "The user is not part of a group scheme",
    errorCode = 78
)
