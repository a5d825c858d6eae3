/*
 * Maps one JSON parameter record into the app's ParameterKey model. Moshi fills the fields through
 * StripeKeyDTOJsonAdapter, and then transform() copies them over in declaration order.
 */
package data.entities.appconfig

import androidx.annotation.Keep
import app.transform.Transformer
import app.parameters.ParameterKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ie.mivania.commonData.dto.common.LinkDTO

/**
 * With generateAdapter set to true, Moshi uses the StripeKeyDTOJsonAdapter class found by name, so
 * renaming either class or package separates the two.
 */
@JsonClass(generateAdapter = true)
@Keep
data class StripeKeyDTO(
        @Json(name = "parameterId")
        val parameterId: Int,
        @Json(name = "code")
        val code: String,
        @Json(name = "dataType")
        val dataType: String,
        @Json(name = "value")
        val value: String,
        @Json(name = "descrption")
        val descrption: String,
        @Json(name = "fromDate")
        val fromDate: String?,
        @Json(name = "toDate")
        val toDate: String?,
        @Json(name = "links")
        val links: List<LinkDTO>
) : Transformer<ParameterKey> {

        /**
         * Each LinkDTO is converted by its own transform(), and an empty links list gives an empty
         * list.
         */
        override fun transform(): ParameterKey {
                return ParameterKey(
                        parameterId, code, dataType, value, descrption,fromDate, toDate,
                        links.map { it.transform() }
                )
        }
}
