/*
 * Single shared instance raised when storing and submitting with no receipts, with error code 197.
 */
package ie.mivania.tordetor.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

object SSEmptyReceiptsSubmittedException: BaseException(
    message = "tried to store And submit with empty receipts",
    errorCode = 197
)
