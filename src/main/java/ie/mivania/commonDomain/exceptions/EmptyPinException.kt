/*
 * The message comes from ErrorMessages entry 9010; if that lookup yields null, construction throws
 * NullPointerException.
 */
package ie.mivania.commonDomain.exceptions

import app.errors3.ErrorMessages

class EmptyPinException : BaseException(
    message= ErrorMessages.instance.messages[9010]!!,
    9010
)
