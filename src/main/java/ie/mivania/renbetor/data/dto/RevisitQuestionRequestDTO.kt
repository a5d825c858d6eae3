/*
 * Request body that names an algorithm, a node and an asset by id, serialized under the same JSON
 * keys. The secondary constructor copies these ids from a RevisitQuestionRequest.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.traversal.model.RevisitQuestionRequest

@JsonClass(generateAdapter = true)
data class RevisitQuestionRequestDTO(
    @Json(name = "algoId") val algoId: Int,
    @Json(name = "nodeId") val nodeId: Int,
    @Json(name = "assetId") val assetId: Int
) {
    constructor(revisitQuestionRequest: RevisitQuestionRequest) : this(
        revisitQuestionRequest.algoId,
        revisitQuestionRequest.nodeId,
        revisitQuestionRequest.assetId
    )
}
