/*
 * A cached receipt could not be found, and the message includes the file identifier, with code
 * 1111 and a nullable cause that must still be passed explicitly.
 */
package ie.mivania.tordetor.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class ReceiptFileNotFoundException(
    fileIdentifier: String,
    cause: Throwable?
) : BaseException(
    message = "Cached receipt not found for: $fileIdentifier",
    errorCode = 1111,
    cause = cause
)
