/*
 * Wraps a failed person request as error 1009, building its message with
 * FailureMessages.buildFailedUserMessage from the caller's tokens, identifiers and JWT expiry
 * time.
 */
package ie.mivania.commonDomain.exceptions

import app.errors3.FailureMessages

/**
 * Only personId is non-nullable, and all eight detail values go to the message builder in the same
 * order as the constructor lists them.
 */
class PersonRequestDetailedExceptionFor115Error(
    cause: Throwable?,
    accessToken: String?,
    emailAddress: String?,
    personId: String,
    partnerId: String?,
    refreshToken: String?,
    groupId: String?,
    groupSchemaId: String?,
    jwtExpiryTime: String?
) : BaseException(
    message = FailureMessages.buildFailedUserMessage(
        accessToken, emailAddress, personId, partnerId, refreshToken, groupId,
        groupSchemaId, jwtExpiryTime
    ),
    errorCode = 1009,
    cause = cause
)
