/*
 * The message comes from ErrorMessages entry 9011; a null lookup throws NullPointerException
 * during construction.
 */
package ie.mivania.commonDomain.exceptions

import app.errors3.ErrorMessages

class HyprServiceNotSetupException : BaseException(
    message = ErrorMessages.instance.messages[9011]!!,
    errorCode = 9011
)
