/*
 * The message comes from ErrorMessages entry 9012; a null lookup throws NullPointerException
 * during construction.
 */
package ie.mivania.commonDomain.exceptions

import app.errors3.ErrorMessages

class HyprServiceWrongSetupException : BaseException(
    message = ErrorMessages.instance.messages[9012]!!,
    errorCode = 9012
)
