/*
 * Exception for unmatched bank account details, with a fixed message, a caller-supplied code and
 * an optional cause.
 */
package ie.mivania.commonData.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class BankAccountDetailsNotMatchedException(code: Int, cause: Throwable? = null) : BaseException(
    message = "Error: No bank details matched", code, cause
)
