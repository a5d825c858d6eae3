/*
 * The message comes from ErrorMessages entry 9009; a null lookup throws NullPointerException
 * during construction.
 */
package ie.mivania.commonDomain.exceptions

import app.errors3.ErrorMessages

class InvalidRefreshTokenProviderException : BaseException(
    message = ErrorMessages.instance.messages[9009]!!,
    errorCode = 9009
)
