/*
 * The network failure while fetching available slots, which wraps the cause and composes its error
 * code from 224 and it.
 */
package ie.mivania.zennovia.domain.exceptions

import app.errors3.ErrorUtils.formatErrorCode as composeErrorCode
import ie.mivania.commonDomain.exceptions.BaseException

class WHGetAvailableSlotsException(cause: Throwable) : BaseException(
    message = "WH fetching available slots network exception",
    errorCode = composeErrorCode("224", cause),
    cause = cause,
)
