/*
 * A treatmentText of "X" yields a message ending "missing treatment code, type: X", with code
 * 1104.
 */
package ie.mivania.tordetor.domain.exceptions

class ClaimMissingTreatmentCodeException(treatmentText: String) : ClaimMissingDataException(
    fieldName = "treatment code, type: $treatmentText",
    id = 1104
)
