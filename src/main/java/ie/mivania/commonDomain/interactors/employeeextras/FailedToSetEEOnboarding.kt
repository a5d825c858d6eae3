/*
 * Failure to set the EE onboarding state, with error code 100 and a required cause.
 */
package ie.mivania.commonDomain.interactors.employeeextras

import ie.mivania.commonDomain.exceptions.BaseException

class FailedToSetEEOnboarding(cause: Throwable) : BaseException(
    message = "Failed to set EE Onboarding",
    errorCode = 100,
    cause = cause
)
