/*
 * Builds a section card model from JSON, passing the items array and the callToAction object to
 * the injected parsers.
 */
package app.dynamic.mapper

import app.util.getJsonArrayOrNull
import app.util.getJsonObjectOrNull
import app.util.getStringOrNull
import model.DynamicModel
import org.json.JSONObject

internal class DynamicSectionCardMapper(
    val callToActionMapper: CallToActionMapper,
    val itemsMapper: IconListParser
) {
    /**
     * A JSONException from a known call-to-action type that lacks title or action propagates out
     * of this method. DynamicModelMapper's runCatching then drops the whole card entry.
     */
    fun map(jsonObject: JSONObject): DynamicModel.SectionCardModel {
        return DynamicModel.SectionCardModel(
            title = jsonObject.getStringOrNull("title"),
            info = jsonObject.getStringOrNull("info"),
            items = itemsMapper.parseItems(jsonObject.getJsonArrayOrNull("items")),
            callToAction = callToActionMapper.map(jsonObject.getJsonObjectOrNull("callToAction")),
            footerInfo = jsonObject.getStringOrNull("footerInfo")
        )
    }
}
