/*
 * Exception for bank details not found, with a fixed message, a caller-supplied code and an
 * optional cause.
 */
package ie.mivania.commonData.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class BankDetailsNotFoundException(code: Int, cause: Throwable? = null) : BaseException(
  message = "Error: Bank details not found", code, cause)
