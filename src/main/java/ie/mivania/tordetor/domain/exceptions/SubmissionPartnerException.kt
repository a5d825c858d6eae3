/*
 * Fetching partner details failed during submission, with a message asking to retry later, code
 * 112 and an optional cause.
 */
package ie.mivania.tordetor.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class SubmissionPartnerException(
    cause: Throwable? = null
) : BaseException(
    message = "Unexpected error getting partner details. Please try again later.",
    errorCode = 112,
    cause = cause
)
