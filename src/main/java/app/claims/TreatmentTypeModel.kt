/*
 * Describes one treatment type; frequentlyClaimed and onlyGroupsAllowed may be null.
 */
package app.claims

data class TreatmentTypeModel(
    val frequentlyClaimed: Boolean?,
    val name: String,
    val onlyGroupsAllowed: List<String>?,
    val treatmentId: Int
)
