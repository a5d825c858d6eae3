/*
 * Builds a section model from JSON using the same call-to-action and items parsers as the card
 * mapper, plus a subtitle field.
 */
package app.dynamic.mapper

import app.util.getJsonArrayOrNull
import app.util.getJsonObjectOrNull
import app.util.getStringOrNull
import model.DynamicModel
import org.json.JSONObject

internal class DynamicSectionMapper(
    val callToActionMapper: CallToActionMapper,
    val itemsMapper: IconListParser
) {
    /**
     * An unrecognised call-to-action type leaves callToAction null without failing the section.
     */
    fun map(jsonObject: JSONObject): DynamicModel.SectionModel {
        return DynamicModel.SectionModel(
            footerInfo = jsonObject.getStringOrNull("footerInfo"),
            info = jsonObject.getStringOrNull("info"),
            subtitle = jsonObject.getStringOrNull("subtitle"),
            title = jsonObject.getStringOrNull("title"),
            callToAction = callToActionMapper.map(jsonObject.getJsonObjectOrNull("callToAction")),
            items = itemsMapper.parseItems(jsonObject.getJsonArrayOrNull("items"))
        )
    }
}
