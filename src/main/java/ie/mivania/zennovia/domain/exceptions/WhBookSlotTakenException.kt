/*
 * A booking rejected because the slot is already taken, with an error code composed from 231 and
 * the cause.
 */
package ie.mivania.zennovia.domain.exceptions

import app.errors3.ErrorUtils.formatErrorCode as composeErrorCode
import ie.mivania.commonDomain.exceptions.BaseException

class WhBookSlotTakenException(cause: Throwable) : BaseException(
    message = "WH Slot Already Taken",
    errorCode = composeErrorCode("231", cause),
    cause = cause,
)
