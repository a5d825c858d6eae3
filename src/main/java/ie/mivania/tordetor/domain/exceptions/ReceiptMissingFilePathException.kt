/*
 * A receipt has no associated file path on disk, with error code 1112.
 */
package ie.mivania.tordetor.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class ReceiptMissingFilePathException : BaseException(
    message = "Receipt is missing an file assosiation on disk",
    errorCode = 1112
)
