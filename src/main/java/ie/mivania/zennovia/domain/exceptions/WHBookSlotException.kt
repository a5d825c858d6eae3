/*
 * The slot-booking failure that wraps its cause, with an error code composed from 225 and that
 * same cause.
 */
package ie.mivania.zennovia.domain.exceptions

import app.errors3.ErrorUtils.formatErrorCode as composeErrorCode
import ie.mivania.commonDomain.exceptions.BaseException

class WHBookSlotException(cause: Throwable) : BaseException(
    message = "WH Failed to Book the slot.",
    errorCode = composeErrorCode("225", cause),
    cause = cause,
)
