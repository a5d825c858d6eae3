/*
 * Carries a null message, a null cause and the error code string "0".
 */
package ie.mivania.tordetor.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class BankAccountDetailsNotMatchedException protected constructor() : BaseException(
    message = null,
    errorCode = "0",
    cause = null
)
