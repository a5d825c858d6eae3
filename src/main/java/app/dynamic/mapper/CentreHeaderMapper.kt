/*
 * Builds a centre header model from a JSON object's title and info, each read through
 * getStringOrNull.
 */
package app.dynamic.mapper

import app.util.getStringOrNull
import model.DynamicModel
import org.json.JSONObject

internal class CentreHeaderMapper {

    fun map(jsonObject: JSONObject): DynamicModel.CentreHeaderModel {
        return DynamicModel.CentreHeaderModel(
            title = jsonObject.getStringOrNull("title"),
            info = jsonObject.getStringOrNull("info")
        )
    }
}
