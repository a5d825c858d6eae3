/*
 * The claim was not sent fully, with error code 1007 and no cause.
 */
package ie.mivania.tordetor.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class ClaimNotSentFullyException : BaseException(
    message = "Claim not sent fully",
    errorCode = 1007
)
