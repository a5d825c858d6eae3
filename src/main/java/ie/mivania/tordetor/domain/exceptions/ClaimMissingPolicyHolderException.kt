/*
 * A claim is missing its policy holder, with error code 1102.
 */
package ie.mivania.tordetor.domain.exceptions

class ClaimMissingPolicyHolderException : ClaimMissingDataException(
    fieldName = "policy holder",
    id = 1102
)
