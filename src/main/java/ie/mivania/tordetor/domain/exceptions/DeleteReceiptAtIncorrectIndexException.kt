/*
 * A receipt deletion index is outside the accepted range, with error code 1001; the index itself
 * is not recorded.
 */
package ie.mivania.tordetor.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class DeleteReceiptAtIncorrectIndexException : BaseException(
    message = "Provided recipt index doesn't fall in to acceptable range.",
    errorCode = 1001
)
