/*
 * Team data fetch failure; optional cause, and errorCode is stored as "13".
 */
package ie.mivania.commonDomain.exceptions

class MyTeamDataRequestException(
    cause: Throwable? = null,
) : BaseException(
    message = "Failed to get my team data",
    errorCode = 13,
    cause = cause
)
