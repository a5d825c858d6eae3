package app.traversal.model

/**
 * Goes back to an answered question of a traversal: the algorithm, the node and the asset.
 */
data class RevisitQuestionRequest(
    val algoId: Int,
    val nodeId: Int,
    val assetId: Int
)
