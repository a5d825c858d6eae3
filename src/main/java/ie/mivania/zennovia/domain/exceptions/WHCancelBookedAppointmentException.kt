/*
 * A single shared instance with the fixed code 227 and no cause attached.
 */
package ie.mivania.zennovia.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

object WHCancelBookedAppointmentException :
    BaseException(message = "Failed to cancel an appointment", errorCode = "227")
