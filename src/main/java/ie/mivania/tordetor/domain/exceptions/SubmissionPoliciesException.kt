/*
 * Fetching policy details failed during submission, with a message asking to retry later, code 113
 * and an optional cause.
 */
package ie.mivania.tordetor.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class SubmissionPoliciesException(
    cause: Throwable? = null
) : BaseException(
    message = "Unexpected error getting policy details. Please try again later.",
    errorCode = 113,
    cause = cause
)
