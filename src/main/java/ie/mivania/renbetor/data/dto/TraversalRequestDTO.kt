/*
 * Holds one shortCode, written to JSON under that key, and can be built by copying shortCode from
 * a TraversalRequestModel.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.traversal.model.TraversalRequestModel

@JsonClass(generateAdapter = true)
data class TraversalRequestDTO(@Json(name = "shortCode") val shortCode: String) {
    constructor(traversalRequest: TraversalRequestModel) : this(traversalRequest.shortCode)
}
