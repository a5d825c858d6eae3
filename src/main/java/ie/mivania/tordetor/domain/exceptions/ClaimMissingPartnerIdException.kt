/*
 * Message ends "missing partner data", with error code 1103.
 */
package ie.mivania.tordetor.domain.exceptions

class ClaimMissingPartnerIdException : ClaimMissingDataException(
    fieldName = "partner data",
    id = 1103
)
