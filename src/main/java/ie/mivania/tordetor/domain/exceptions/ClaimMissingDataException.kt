/*
 * Open base for claim-storage errors, where the message names the missing field and the id becomes
 * the error code.
 */
package ie.mivania.tordetor.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

open class ClaimMissingDataException(fieldName: String, id: Int) : BaseException(
    message = "Claim failed to store because of missing $fieldName", errorCode = id
)
