/*
 * Holds two required strings, furtherInfo1 and furtherInfo2, and transform() copies them in that
 * order into a FurtherInfo model.
 */
package ie.mivania.renbetor.data.dto

import androidx.annotation.Keep

import app.transform.Transformer

import com.squareup.moshi.JsonClass

import app.traversal.model.FurtherInfo

@Keep
@JsonClass(generateAdapter = true)
data class SCRemoteConfigDTO(
    val furtherInfo1: String,
    val furtherInfo2: String
) : Transformer<FurtherInfo> {
    override fun transform(): FurtherInfo =
        FurtherInfo(
            furtherInfo1,
            furtherInfo2
        )
}
