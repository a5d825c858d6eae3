/*
 * Claim storage failed because parameters were missing, with error code 1004 and no cause.
 */
package ie.mivania.tordetor.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class ClaimMissingParametersException : BaseException(
    message = "Missing parameters for storing claim",
    errorCode = 1004
)
