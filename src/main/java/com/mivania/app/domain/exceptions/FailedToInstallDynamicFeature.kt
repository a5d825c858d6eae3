/*
 * Wraps the cause of a failed dynamic feature installation under error code 133.
 */
package com.mivania.app.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class FailedToInstallDynamicFeature(cause: Throwable) : BaseException(
    message = "Failed installing feature",
    errorCode = 133,
    cause = cause
)
