/*
 * The message comes from ErrorMessages entry 9008; a null lookup throws NullPointerException
 * during construction.
 */
package ie.mivania.commonDomain.exceptions

import app.errors3.ErrorMessages

class InvalidTokenDataProviderException : BaseException(
    message = ErrorMessages.instance.messages[9008]!!,
    errorCode = 9008
)
