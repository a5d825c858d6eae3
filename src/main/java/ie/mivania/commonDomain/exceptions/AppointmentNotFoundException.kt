/*
 * Thrown with no cause; the Int code is stored as the string "256".
 */
package ie.mivania.commonDomain.exceptions

class AppointmentNotFoundException : BaseException("Failed to retrieve appointment", errorCode = 256)
