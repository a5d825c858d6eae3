/*
 * Wraps a missing external location cause under code 255. The empty companion allows extension
 * functions on it.
 */
package com.mivania.app.exception

import ie.mivania.commonDomain.exceptions.BaseException

class ExternalLocationNotFoundException(cause: Throwable) : BaseException(
    message = "External Location not found",
    errorCode = 255,
    cause = cause
) {
    companion object
}
