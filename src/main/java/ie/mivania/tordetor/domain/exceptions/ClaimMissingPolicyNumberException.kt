/*
 * A claim is missing its policy number, with error code 1101.
 */
package ie.mivania.tordetor.domain.exceptions

class ClaimMissingPolicyNumberException : ClaimMissingDataException(
    fieldName = "policy number",
    id = 1101
)
