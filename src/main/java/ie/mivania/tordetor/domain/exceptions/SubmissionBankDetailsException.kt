/*
 * Fetching bank details failed during submission, with a message asking to retry later, code 114
 * and an optional cause.
 */
package ie.mivania.tordetor.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class SubmissionBankDetailsException(
    cause: Throwable? = null
) : BaseException(
    message = "Unexpected error getting bank details. Please try again later.",
    errorCode = 114,
    cause = cause
)
