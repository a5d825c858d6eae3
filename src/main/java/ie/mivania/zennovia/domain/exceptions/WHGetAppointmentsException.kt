/*
 * A single shared instance with the fixed code 226 and no cause carried.
 */
package ie.mivania.zennovia.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

object WHGetAppointmentsException : BaseException(
    message = "Failed to get list of appointments",
    errorCode = "226",
)
