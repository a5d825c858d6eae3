package app.traversal.model

/**
 * Starts a symptom-checker traversal of the algorithm the short code names.
 */
data class TraversalRequestModel(
    val shortCode: String
)
