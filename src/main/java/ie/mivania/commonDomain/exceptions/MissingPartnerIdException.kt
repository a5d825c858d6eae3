/*
 * Carries no cause, with a fixed message and errorCode "2001".
 */
package ie.mivania.commonDomain.exceptions

class MissingPartnerIdException : BaseException(
    message = "Missing partner Id",
    errorCode = 2001
)
